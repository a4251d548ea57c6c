/*
 * Plain holder for one promoted app. The fields start null or 0 and are set one at a time through
 * setters, with no checks.
 */
package kq.quran.pak.models;

/**
 * One app to promote: its name, package, image resource and a one-line description.
 */
public class AppInfo {
    private String appName;
    private String packageName;
    /**
     * An image resource id, 0 until set.
     */
    private int appImage;
    private String appDescription;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getAppImage() {
        return appImage;
    }

    public void setAppImage(int appImage) {
        this.appImage = appImage;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }
}
