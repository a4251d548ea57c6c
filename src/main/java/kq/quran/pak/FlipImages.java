/*
 * Shows a set of pages that the user turns one at a time in a FlipViewController, picking the
 * content from the "language" extra of the launching intent. onCreate stores that extra in the
 * static Language field and builds one of two adapters. MyBaseAdapterUrdu has three content modes,
 * all made only of asset images. MyBaseAdapter pairs asset images with English text. Each adapter
 * fills a static list of six-field Data pages in its constructor. The flip view then asks it for
 * the page count and for a view per position, and getView decodes that page's assets on each call.
 */
package kq.quran.pak;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aphidmobile.flip.FlipViewController;
import com.aphidmobile.utils.IO;

import java.util.ArrayList;
import java.util.List;

import kq.quran.pakmp3surahyaseen.R;

/**
 * Single screen that hosts the flip view. The static fields below outlive any one instance, so a
 * later launch sees the values left by an earlier one unless it overwrites them.
 */
public class FlipImages extends AppCompatActivity {
    /**
     * Set from the "language" extra only when the intent has extras; otherwise it keeps whatever
     * an earlier launch stored. The equals chain in onCreate is called on it, so it must hold a
     * value by then.
     */
    static String Language;
    static String para = "1";
    /**
     * Mode codes passed to MyBaseAdapterUrdu. That constructor compares its mode argument by
     * reference with these same fields, so callers hand over these objects, as onCreate does.
     */
    static Integer ARABIC_URDU = 0;
    static Integer ARABIC = 1;
    static Integer BENEFITS_URDU = 2;
    /**
     * Created in onCreate and used again in onResume and onPause, which run after onCreate, so it
     * is set by the time they use it.
     */
    private FlipViewController flipView;

    /**
     * called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the pages are open, so the screen does not dim during
        // reading.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Extras may be absent; in that case Language is not touched here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Language = extras.getString("language");
        }

        // The controller is built before an adapter is chosen because each branch below installs
        // its adapter on it.
        flipView = new FlipViewController(this);
        // "urdu", "arabic" and "benefitsUrdu" pick the image-only adapter in one of its three
        // modes. Any other string falls through to the English text adapter, so an unknown value
        // still gets pages rather than an empty screen.
        if (Language.equals("urdu")) {
            flipView.setAdapter(new MyBaseAdapterUrdu(this, ARABIC_URDU));
        } else if (Language.equals("arabic")) {
            flipView.setAdapter(new MyBaseAdapterUrdu(this, ARABIC));
        }else if (Language.equals("benefitsUrdu")) {
            flipView.setAdapter(new MyBaseAdapterUrdu(this, BENEFITS_URDU));
        } else {
            flipView.setAdapter(new MyBaseAdapter(this));
        }
        // The flip view becomes the whole content of the activity; no layout file is inflated for
        // the screen itself.
        setContentView(flipView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar's up arrow is handled here. setDisplayHomeAsUpEnabled in onCreate is
        // what makes that arrow appear, and other items go to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Up closes this screen and goes back to whatever started it, rather than going to a fixed
        // parent.
        finish();

        // Returning true tells the framework the item was consumed, so no other handler also acts
        // on it.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the resume on to the flip view after the activity's own resume, so the library
        // view follows the same lifecycle as its host.
        flipView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The matching pause for the flip view, after the activity's own pause.
        flipView.onPause();
    }

    /**
     * Adapter whose pages show six asset images each, laid out by flip_images_urdu_translation in
     * views iv1, iv2, iv3, iv11, iv22 and iv33. Which files fill those slots depends on the mode
     * given to the constructor.
     */
    private static class MyBaseAdapterUrdu extends BaseAdapter {
        /**
         * Static, so there is one list for every instance of this class. Building a new instance
         * replaces the pages seen by any older instance still alive.
         */
        private static List<Data> IMG_DESCRIPTIONS = new ArrayList<Data>();
        private LayoutInflater inflater;


        /**
         * Fills the shared list for the given mode. getCount and getView read only this list, so
         * its size is the number of flips available.
         */
        private MyBaseAdapterUrdu(Context context, Integer mode) {
            this.inflater = LayoutInflater.from(context);

            // the page list is shared, so it is cleared before being refilled
            while (IMG_DESCRIPTIONS.size() > 0)
                IMG_DESCRIPTIONS.remove(0);
            // Reference comparison with the static mode fields. ARABIC_URDU and ARABIC are matched
            // explicitly, and anything else, including BENEFITS_URDU, takes the final branch.
            if (mode == ARABIC_URDU) {
                // In this mode each page pairs three Arabic images (first three fields) with their
                // three translation images (last three fields). For example, page 1 below shows
                // 36_2, 36_3 and 36_4 over 036002u.gif, 036003u.gif and 036004u.gif. The first
                // page instead carries title and bismillah images in both rows. The list here has
                // 29 pages.
                IMG_DESCRIPTIONS.add(new Data("title_1.png", "bismillah.png", "36_1.png", "title_2.png", "bismillah_translation.jpg", "036001u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_2.png", "36_3.png", "36_4.png", "036002u.gif","036003u.gif","036004u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_5.png", "36_6.png", "36_7.png", "036005u.gif","036006u.gif","036007u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_8.png", "36_9.png", "36_10.png","036008u.gif","036009u.gif","036010u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_11.png", "36_12.png", "36_13.png","036011u.gif","036012u.gif","036013u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_14.png", "36_15.png", "36_16.png","036014u.gif","036015u.gif","036016u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_17.png", "36_18.png", "36_19.png","036017u.gif","036018u.gif","036019u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_20.png", "36_21.png", "36_22.png","036020u.gif","036021u.gif","036022u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_23.png", "36_24.png", "36_25.png","036023u.gif","036024u.gif","036025u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_26.png", "36_27.png", "36_28.png","036026u.gif","036027u.gif","036028u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_29.png", "36_30.png", "36_31.png","036029u.gif","036030u.gif","036031u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_32.png", "36_33.png", "36_34.png","036032u.gif","036033u.gif","036034u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_35.png", "36_36.png", "36_37.png","036035u.gif","036036u.gif","036037u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_38.png", "36_39.png", "36_40.png","036038u.gif","036039u.gif","036040u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_41.png", "36_42.png", "36_43.png","036041u.gif","036042u.gif","036043u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_44.png", "36_45.png", "36_46.png","036044u.gif","036045u.gif","036046u.gif"));
                // One verse is split across two images, 36_47_a and 36_47_b, with their own
                // translation images 47_a and 47_b. From here on each page's numbers shift by one
                // compared with the simple three-per-page pattern.
                IMG_DESCRIPTIONS.add(new Data("36_47_a.png", "36_47_b.png", "36_48.png","47_a.png","47_b.png","036048u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_49.png", "36_50.png", "36_51.png","036049u.gif","036050u.gif","036051u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_52.png", "36_53.png", "36_54.png","036052u.gif","036053u.gif","036054u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_55.png", "36_56.png", "36_57.png","036055u.gif","036056u.gif","036057u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_58.png", "36_59.png", "36_60.png","036058u.gif","036059u.gif","036060u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_61.png", "36_62.png", "36_63.png","036061u.gif","036062u.gif","036063u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_64.png", "36_65.png", "36_66.png","036064u.gif","036065u.gif","036066u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_67.png", "36_68.png", "36_69.png","036067u.gif","036068u.gif","036069u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_70.png", "36_71.png", "36_72.png","036070u.gif","036071u.gif","036072u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_73.png", "36_74.png", "36_75.png","036073u.gif","036074u.gif","036075u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_76.png", "36_77.png", "36_78.png","036076u.gif","036077u.gif","036078u.gif"));
                IMG_DESCRIPTIONS.add(new Data("36_79.png", "36_80.png", "36_81.png","036079u.gif","036080u.gif","036081u.gif"));
                // The last page has only two verses, so 36_empty.png fills both the third image
                // slot and the third translation slot and keeps all six views supplied.
                IMG_DESCRIPTIONS.add(new Data("36_82.png", "36_83.png", "36_empty.png","036082u.gif","036083u.gif","36_empty.png"));
            } else if (mode == ARABIC) {
                // In this mode all six slots carry Arabic images, so a page holds six verse
                // images. The fields are ordered so that, read through the layout's slots, the
                // numbers alternate: page 0 puts bismillah, 36_2 and 36_4 in iv1 to iv3, and 36_1,
                // 36_3 and 36_5 in iv11 to iv33. This list has 15 pages.
                IMG_DESCRIPTIONS.add(new Data("bismillah.png", "36_2.png", "36_4.png","36_1.png","36_3.png","36_5.png"));
                IMG_DESCRIPTIONS.add(new Data("36_6.png", "36_8.png", "36_10.png","36_7.png","36_9.png","36_11.png"));
                IMG_DESCRIPTIONS.add(new Data("36_12.png", "36_14.png", "36_16.png","36_13.png","36_15.png","36_17.png"));
                IMG_DESCRIPTIONS.add(new Data("36_18.png", "36_20.png", "36_22.png","36_19.png","36_21.png","36_23.png"));
                IMG_DESCRIPTIONS.add(new Data("36_24.png", "36_26.png", "36_28.png","36_25.png","36_27.png","36_29.png"));
                IMG_DESCRIPTIONS.add(new Data("36_30.png", "36_32.png", "36_34.png","36_31.png","36_33.png","36_35.png"));
                IMG_DESCRIPTIONS.add(new Data("36_36.png", "36_38.png", "36_40.png","36_37.png","36_39.png","36_41.png"));
                IMG_DESCRIPTIONS.add(new Data("36_42.png", "36_44.png", "36_46.png","36_43.png","36_45.png","36_47_a.png"));
                IMG_DESCRIPTIONS.add(new Data("36_47_b.png", "36_49.png", "36_51.png","36_48.png","36_50.png","36_52.png"));
                IMG_DESCRIPTIONS.add(new Data("36_53.png", "36_55.png", "36_57.png","36_54.png","36_56.png","36_58.png"));
                IMG_DESCRIPTIONS.add(new Data("36_59.png", "36_61.png", "36_63.png","36_60.png","36_62.png","36_64.png"));
                IMG_DESCRIPTIONS.add(new Data("36_65.png", "36_67.png", "36_69.png","36_66.png","36_68.png","36_70.png"));
                IMG_DESCRIPTIONS.add(new Data("36_71.png", "36_73.png", "36_75.png","36_72.png","36_74.png","36_76.png"));
                IMG_DESCRIPTIONS.add(new Data("36_77.png", "36_79.png", "36_81.png","36_78.png","36_80.png","36_82.png"));
                // The final page has one real verse image, and 36_empty.png fills the other five
                // slots.
                IMG_DESCRIPTIONS.add(new Data("36_83.png", "36_empty.png", "36_empty.png","36_empty.png","36_empty.png","36_empty.png"));
            } else {
                // The remaining mode uses the same alternating slot order with benefits_N images,
                // six per page over 8 pages. For example, page 0 puts benefits_1, 3 and 5 in the
                // top row and benefits_2, 4 and 6 in the lower one.
                IMG_DESCRIPTIONS.add(new Data("benefits_1.png", "benefits_3.png", "benefits_5.png","benefits_2.png","benefits_4.png","benefits_6.png"));
                IMG_DESCRIPTIONS.add(new Data("benefits_7.png", "benefits_9.png", "benefits_11.png","benefits_8.png","benefits_10.png","benefits_12.png"));
                IMG_DESCRIPTIONS.add(new Data("benefits_13.png", "benefits_15.png", "benefits_17.png","benefits_14.png","benefits_16.png","benefits_18.png"));
                IMG_DESCRIPTIONS.add(new Data("benefits_19.png", "benefits_21.png", "benefits_23.png","benefits_20.png","benefits_22.png","benefits_24.png"));
                IMG_DESCRIPTIONS.add(new Data("benefits_25.png", "benefits_27.png", "benefits_29.png","benefits_26.png","benefits_28.png","benefits_30.png"));
                IMG_DESCRIPTIONS.add(new Data("benefits_31.png", "benefits_33.png", "benefits_35.png","benefits_32.png","benefits_34.png","benefits_36.png"));
                IMG_DESCRIPTIONS.add(new Data("benefits_37.png", "benefits_39.png", "benefits_41.png","benefits_38.png","benefits_40.png","benefits_42.png"));
                // Only benefits_43 to 45 remain on this page, and benefits_empty.png fills the
                // other three slots.
                IMG_DESCRIPTIONS.add(new Data("benefits_43.png", "benefits_45.png", "benefits_empty.png","benefits_44.png","benefits_empty.png","benefits_empty.png"));

            }
        }

        @Override
        public int getCount() {
            // Page count comes straight from the shared list, so it reflects the last constructor
            // run of this class.
            return IMG_DESCRIPTIONS.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the Data entry. Callers that want the page contents
            // must index the list instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // A recycled view is reused as is. A new one is inflated only when none is passed, and
            // with no parent, so the framework attaches it later.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.flip_images_urdu_translation, null);
            }

            // All six slots are set again on every call, even on a recycled view, so no image from
            // the view's previous page is left behind. Each call decodes six assets afresh,
            // because nothing here caches the bitmaps.
            Data data = IMG_DESCRIPTIONS.get(position);
            ((ImageView) convertView.findViewById(R.id.iv1)).setImageBitmap(IO.readBitmap(this.inflater.getContext().getAssets(), data.imageFilename));
            ((ImageView) convertView.findViewById(R.id.iv2)).setImageBitmap(IO.readBitmap(this.inflater.getContext().getAssets(), data.imageFilename2));
            ((ImageView) convertView.findViewById(R.id.iv3)).setImageBitmap(IO.readBitmap(this.inflater.getContext().getAssets(), data.imageFilename3));
            ((ImageView) convertView.findViewById(R.id.iv11)).setImageBitmap(IO.readBitmap(this.inflater.getContext().getAssets(), data.translation));
            ((ImageView) convertView.findViewById(R.id.iv22)).setImageBitmap(IO.readBitmap(this.inflater.getContext().getAssets(), data.translation2));
            ((ImageView) convertView.findViewById(R.id.iv33)).setImageBitmap(IO.readBitmap(this.inflater.getContext().getAssets(), data.translation3));

            // The same view object that was passed in, or the newly inflated one, goes back to the
            // flip view.
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Item ids are the positions, so ids are only unique within one list's contents.
            return position;
        }


        /**
         * One page: three file names for the upper slots and three for the lower slots. In this
         * adapter the translation fields also hold asset file names, because getView decodes them
         * as bitmaps.
         */
        private static class Data {
            public String imageFilename, imageFilename2, imageFilename3, translation, translation2, translation3;

            private Data(String imageFilename, String imageFilename2, String imageFilename3, String translation, String translation2, String translation3) {
                this.imageFilename = imageFilename;
                this.imageFilename2 = imageFilename2;
                this.imageFilename3 = imageFilename3;
                this.translation = translation;
                this.translation2 = translation2;
                this.translation3 = translation3;
            }
        }
    }

    /**
     * Adapter whose pages show three verse images with an English text line under each, using the
     * flip_images2_translation layout. It has no modes and always builds the same 29 pages.
     */
    private static class MyBaseAdapter extends BaseAdapter {
        /**
         * A separate static list from the one in MyBaseAdapterUrdu, so the two adapters do not
         * overwrite each other. Instances of this class do share it.
         */
        private static List<Data> IMG_DESCRIPTIONS = new ArrayList<Data>();
        private LayoutInflater inflater;


        /**
         * Clears and refills the shared list with fixed pages. The extra brace block below only
         * groups the additions and has no condition.
         */
        private MyBaseAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);

            // the page list is shared, so it is cleared before being refilled
            while (IMG_DESCRIPTIONS.size() > 0)
                IMG_DESCRIPTIONS.remove(0);
            {
                // Each page pairs three image names with three English sentences in the same
                // order. The first image slot holds the bismillah image, and its text is the
                // matching sentence.
                IMG_DESCRIPTIONS.add(new Data("bismillah.png", "36_1.png", "36_2.png", "In the name of Allah, the Most Beneficent, the Most Merciful.", "Ya-Sin. (Only Allah and the Messenger [blessings and peace be upon him] know the real meaning.)",
                        "By the Qur’an, full of Wisdom,"));
                IMG_DESCRIPTIONS.add(new Data("36_3.png", "36_4.png", "36_5.png", "You are indeed one of the Messengers,", "On the Straight Path.", "This is revealed by Almighty, Ever-Merciful,"));
                IMG_DESCRIPTIONS.add(new Data("36_6.png", "36_7.png", "36_8.png",
                        "That you may warn the people whose fathers were (also) not warned. So they are careless and neglectful.",
                        "In fact Our Command has proved true against most of them. So they will not believe.",
                        "Surely We have put iron collars round their necks reaching their chins. So they have raised their heads up."));
                IMG_DESCRIPTIONS.add(new Data("36_9.png", "36_10.png", "36_11.png",
                        "And We have set a wall before them and a wall behind them, and We have cast a veil over their eyes so they do not see anything.",
                        "And it is all the same for them whether you warn or do not warn them, they will not believe.",
                        "You can only warn him who follows the direction and guidance and fears the Most Kind Lord unseen. So give him the good news of forgiveness and a reward of great honour."));
                IMG_DESCRIPTIONS.add(new Data("36_12.png", "36_13.png", "36_14.png",
                        "Surely We alone raise the dead alive. And We are writing down (the deeds) which they have sent forward and their effects (that are left behind). And We have encompassed everything in the illumining Book (al-Lawh al-Mahfuz).",
                        "And (in story-telling style) narrate to them the example of the people of a city (Antioch - an ancient city in North Syria), when there came to them some Messengers.",
                        "When (at first) We sent to them two Messengers, they rejected them both. Then We reinforced (them) with a third (Messenger). Then the three of them said: ‘Surely we have been sent to you.’"));
                IMG_DESCRIPTIONS.add(new Data("36_15.png", "36_16.png", "36_17.png",
                        "(The people of the city) said: ‘You are but human beings like us, and the Most Kind Lord has not sent down anything. You are only lying.’",
                        "(The Messengers) said: ‘Our Lord knows that assuredly we have been sent to you.",
                        "And there is no binding upon us except to communicate the message expressly.’"));
                IMG_DESCRIPTIONS.add(new Data("36_18.png", "36_19.png", "36_20.png",
                        "(The people of the city) said: ‘An evil omen has reached us from you. If you do not desist, we shall certainly stone you and you will definitely suffer an agonizing punishment at our hands.’",
                        "(The Messengers) said: ‘Your evil omen is with you. Is it an evil omen that you are admonished? Nay, but you are a people who exceed limits.’",
                        "And a person came running from the farthest end of the city. He said: ‘O my people, follow the Messengers."));
                IMG_DESCRIPTIONS.add(new Data("36_21.png", "36_22.png", "36_23.png",
                        "Follow those who do not ask from you any compensation and who are rightly guided.",
                        "And what is the matter with me that I should not worship Him Who has created me and to Him (all of) you will be returned?",
                        "Should I take such gods apart from Him (Allah) that if the Most Kind Lord intends to do me any harm, their intercession would not bring me any benefit, nor would they be able to rescue me?"));
                IMG_DESCRIPTIONS.add(new Data("36_24.png", "36_25.png", "36_26.png",
                        "Then, certainly I would be in open error.",
                        "Surely, I have believed in your Lord, so listen to me (attentively).’",
                        "(The disbelievers martyred him; then it) was said (to him): ‘(Come,) enter Paradise.’ He said: ‘Alas! Would that my people knew,"));
                IMG_DESCRIPTIONS.add(new Data("36_27.png", "36_28.png", "36_29.png",
                        "That my Lord has forgiven me and put me among the honoured and near ones.’",
                        "And, after him, We did not send any army (of angels) from the heaven to his people, nor were We to send down (angels to destroy them).",
                        "(Their torment) was nothing but a Mighty Blast, and there were they put out (dead like charred coal)."));
                IMG_DESCRIPTIONS.add(new Data("36_30.png", "36_31.png", "36_32.png",
                        "Ah! Woe to (these) servants! Never did a Messenger come to them but they used to mock him.",
                        "Have they not seen how many communities We destroyed before them, and that now they will not return to them,",
                        "But that all of them will be brought before Our Presence?"));
                IMG_DESCRIPTIONS.add(new Data("36_33.png", "36_34.png", "36_35.png",
                        "And a sign for them is the dead earth to which We gave life, and We brought forth from it (grain); then they eat of it.",
                        "And We produced in it gardens of date-palms and grapes, and also caused some springs as well to gush forth in it,",
                        "So that they may eat of its fruits. And it is not their hands that made it. Do they not thank (even) then?"));
                IMG_DESCRIPTIONS.add(new Data("36_36.png", "36_37.png", "36_38.png",
                        "Glory be to Him Who created everything in pairs of those the earth grows and of themselves as well and, (moreover,) of the things they do not know.",
                        "And (also) a sign for them is the night: (how) We draw the day out from it! So then they are left in darkness!",
                        "And the sun is always rotating (non-stop) for its appointed destination. It is a measure fixed by Almighty, All-Knowing (Lord)."));
                IMG_DESCRIPTIONS.add(new Data("36_39.png", "36_40.png", "36_41.png",
                        "And We have also appointed stages (of motion and rotation) of the moon till (its appearance to the dwellers of the earth wanes to) the semblance of an old dry branch of a palm-tree.",
                        "Neither can the sun (deviate from its orbit and) overtake the moon nor can the night precede the day and all (the stars and planets) are moving in their respective orbits.",
                        "And a Sign for them is (also) that We boarded their fathers (the Children of Adam) into the laden Ark of (Nuh [Noah] and saved them)."));
                IMG_DESCRIPTIONS.add(new Data("36_42.png", "36_43.png", "36_44.png",
                        "And like this (Ark) We made for them (many other means of transport) which they ride.",
                        "And if We intend We drown them. Then, there will not be any to respond to their cry, nor will they be saved anyway,",
                        "Except for Our Mercy and (this) provision is for an appointed term."));
                // Verse 47 is split across 36_47_a and 36_47_b, with its English text split the
                // same way between this page and the next, so image and text stay aligned.
                IMG_DESCRIPTIONS.add(new Data("36_45.png", "36_46.png", "36_47_a.png",
                        "And when it is said to them: ‘Fear that (torment) which is before you and which is behind you so that you may be shown Mercy.’",
                        "And not a Sign of the Signs of their Lord comes to them but they turn away from it.",
                        "And when it is said to them: ‘Spend (in the way of Allah) of what Allah has given you,’ the disbelievers say to the believers:"));
                IMG_DESCRIPTIONS.add(new Data("36_47_b.png", "36_48.png", "36_49.png",
                        "‘Shall we feed that (poor) man whom, if Allah so willed, He would feed (Himself)?’ You are but (caught) in clear error.",
                        "And they say: ‘When will this promise (of the Last Hour) be fulfilled if you are truthful?’",
                        "They are simply waiting for a Mighty Blast which will seize them (all of sudden), and they will be disputing among themselves."));
                IMG_DESCRIPTIONS.add(new Data("36_50.png", "36_51.png", "36_52.png",
                        "Then they will not be able to make a will or to return to their families.",
                        "And (when) the Trumpet will be blown (again) they will come out of the graves at once and run towards their Lord.",
                        "(Seeing the horrors of the Hour of Resurrection,) they will say: ‘Ah, woe to us! Who has raised us from our sleeping apartments? This (coming back to life) is the same that the Most Kind Lord promised and the Messengers spoke the Truth.’"));
                IMG_DESCRIPTIONS.add(new Data("36_53.png", "36_54.png", "36_55.png",
                        "This will only be a Mighty Blast. Then all of them will be brought to Our Presence straight away.",
                        "So today no soul will be wronged in the least. Nor will you be rewarded except for the deeds you used to do.",
                        "Surely the residents of Paradise will be rejoicing today (in their) favourite pastime pursuits (like spiritual visits, entertainments, sessions of hymns and spiritual musical performance and other favours)."));
                IMG_DESCRIPTIONS.add(new Data("36_56.png", "36_57.png", "36_58.png",
                        "They and their wives will be reclining on raised couches under the deep calming shades.",
                        "There they will be provided with fruits (of every kind) and will find (available) everything they will solicit.",
                        "‘Peace (be upon you)!’ (This) greeting will be conveyed (to them) from the Ever-Merciful Lord."));
                IMG_DESCRIPTIONS.add(new Data("36_59.png", "36_60.png", "36_61.png",
                        "‘And, O evildoers, get aside (from the righteous) this Day.",
                        "O Children of Adam! Did I not take this covenant from you not to worship Satan; no doubt he is your open enemy;",
                        "And that you keep worshipping Me alone? That is the straight path."));
                IMG_DESCRIPTIONS.add(new Data("36_62.png", "36_63.png", "36_64.png",
                        "And surely he led great many of you astray, so had you not any wisdom?",
                        "This is the same Hell that was being promised to you.",
                        "Enter this Hell today, for you kept disbelieving.’"));
                IMG_DESCRIPTIONS.add(new Data("36_65.png", "36_66.png", "36_67.png",
                        "Today We shall seal their mouths, and their hands will speak to Us, and their feet will bear witness to the deeds which they used to earn.",
                        "And if We had so willed, We would have obliterated the very marks of their eyes. Then if they would have run on the path, how could they have seen?",
                        "And if We had so intended, We would have defaced them in their places. Then they would have power neither to go forward nor to turn back."));
                IMG_DESCRIPTIONS.add(new Data("36_68.png", "36_69.png", "36_70.png",
                        "And someone whom We give long life, We cause him to degenerate (towards childhood and debility) in strength and disposition. So, do they not have sense?",
                        "And We have not taught him (the Holy Messenger [blessings and peace be upon him]) composing poetry, nor does it befit his dignity. This (Book) is but direction and guidance and the illumining Qur’an,",
                        "So that it may warn the one who is alive and the word of judgment may be proved against the disbelievers."));
                IMG_DESCRIPTIONS.add(new Data("36_71.png", "36_72.png", "36_73.png",
                        "Have they not seen that We created for them cattle out of the (Creation) We made with Our Mighty Hand; so they are their owners?",
                        "And We subjected those (cattle) to them. So some of them are their riding animals, and they eat some of them.",
                        "And there are other benefits and drinks in them as well for them. Then why they do not give thanks?"));
                IMG_DESCRIPTIONS.add(new Data("36_74.png", "36_75.png", "36_76.png",
                        "And they have made idols their gods other than Allah with the hope that they will be helped.",
                        "These idols are incapable of helping them. And these (disbelievers and polytheists) will be an army of these (idols) that will be brought (into Hell together).",
                        "So let not what they utter hurt you. Surely We know whatever they hide and whatever they make public."));
                IMG_DESCRIPTIONS.add(new Data("36_77.png", "36_78.png", "36_79.png",
                        "Has man not seen that We have created him from a sperm drop? Even then, he has become an open adversary.",
                        "And he (himself) puts forth examples for Us and has forgotten (the truth of) his creation. He says: ‘Who will give life to bones when they will have been decomposed?’",
                        "Say: ‘He Who created them the first time will give them life. And He knows best every Creation,"));
                IMG_DESCRIPTIONS.add(new Data("36_80.png", "36_81.png", "36_82.png",
                        "He Who produces fire for you out of the green tree so now you kindle fire with the same!",
                        "And has He Who created the heavens and the earth not the power to create the like of them (again)?’ Yes indeed! And He is the Supreme Creator, All-Knowing.",
                        "His Command (of creation) is only that when He intends (to create) something, He says to it: ‘Be,’ so it instantly becomes (existent or visible and continues becoming)."));
                // The last page has one verse. 36_empty.png fills the other image slots, and empty
                // strings leave tv2 and tv3 blank instead of showing stale text from a recycled
                // view.
                IMG_DESCRIPTIONS.add(new Data("36_83.png", "36_empty.png", "36_empty.png",
                        "So, Glory be to Him in Whose Hand (Power and Control) is the Sovereignty over everything and to Him you will be returned.",
                        "", ""));
            }
        }

        @Override
        public int getCount() {
            return IMG_DESCRIPTIONS.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            if (convertView == null) {
                // Same reuse rule as the other adapter: inflate without a parent only when no view
                // is passed for recycling.
                convertView = this.inflater.inflate(R.layout.flip_images2_translation, null);
            }

            // The images are decoded from assets, while the translations are plain strings set on
            // tv1 to tv3. All six views are written on each call, so recycling never leaks the
            // previous page's content.
            Data data = IMG_DESCRIPTIONS.get(position);
            ((ImageView) convertView.findViewById(R.id.iv1)).setImageBitmap(IO.readBitmap(this.inflater.getContext().getAssets(), data.imageFilename));
            ((ImageView) convertView.findViewById(R.id.iv2)).setImageBitmap(IO.readBitmap(this.inflater.getContext().getAssets(), data.imageFilename2));
            ((ImageView) convertView.findViewById(R.id.iv3)).setImageBitmap(IO.readBitmap(this.inflater.getContext().getAssets(), data.imageFilename3));
            ((TextView) convertView.findViewById(R.id.tv1)).setText(data.translation);
            ((TextView) convertView.findViewById(R.id.tv2)).setText(data.translation2);
            ((TextView) convertView.findViewById(R.id.tv3)).setText(data.translation3);

            // Hands back the reused or newly inflated view with this position's content.
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * A page for this adapter: three asset image names plus three display strings. The strings
         * are shown as text, not decoded, and may be empty.
         */
        private static class Data {
            public String imageFilename, imageFilename2, imageFilename3, translation, translation2, translation3;

            private Data(String imageFilename, String imageFilename2, String imageFilename3, String translation, String translation2, String translation3) {
                this.imageFilename = imageFilename;
                this.imageFilename2 = imageFilename2;
                this.imageFilename3 = imageFilename3;
                this.translation = translation;
                this.translation2 = translation2;
                this.translation3 = translation3;
            }
        }
    }
}
