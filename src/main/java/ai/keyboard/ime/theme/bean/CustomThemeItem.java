/*
 * Holds one theme entry's text, URLs, checksum and three numeric settings, and lets Android pass
 * it between components as a Parcel. writeToParcel and the Parcel constructor handle all twelve
 * fields in one fixed order, and CREATOR sends unparceling to that constructor. equals and
 * hashCode look only at sortOrder and versionCode, so items with different keys or URLs still
 * count as equal when those two numbers match.
 */
package ai.keyboard.ime.theme.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomThemeItem implements Parcelable {
    public String downloadUrl;
    public String extra;
    public String fileName;
    public String imageUrl;
    public String md5;
    public String previewUrl;
    public String themeKey;
    public String title;
    public String zipUrl;

    public int backgroundType;
    public int sortOrder;
    public int versionCode;

    /**
     * Gives themeKey, title and previewUrl empty strings, backgroundType 5 and sortOrder and
     * versionCode 0. The other strings stay null. These defaults differ from the no-argument
     * constructor's -1/0/-1.
     */
    public CustomThemeItem(int i) {
        this.themeKey = "";
        this.title = "";
        this.previewUrl = "";
        this.backgroundType = 5;
        this.sortOrder = 0;
        this.versionCode = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing exact classes means a subclass instance never equals a plain CustomThemeItem,
        // which keeps equals symmetric.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        } else {
            CustomThemeItem themeItem = (CustomThemeItem) obj;

            // Two items with sortOrder 2 and versionCode 3 are equal whatever their strings. This
            // matches hashCode, which uses the same two fields.
            return this.sortOrder == themeItem.sortOrder && this.versionCode == themeItem.versionCode;
        }
    }

    @Override
    public final int hashCode() {
        // Example: sortOrder 2 and versionCode 3 give (217 + 5) * 31 = 6882. Like equals, it
        // ignores the title.
        return (217 + this.sortOrder + this.versionCode) * 31;
    }

    /**
     * The write order must match the read order in CustomThemeItem(Parcel) exactly. Adding or
     * moving a field on only one side shifts every later read onto the wrong value.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.themeKey);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.previewUrl);
        parcel.writeString(this.downloadUrl);
        parcel.writeString(this.fileName);
        parcel.writeInt(this.sortOrder);
        parcel.writeInt(this.backgroundType);
        parcel.writeString(this.md5);
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.zipUrl);
        parcel.writeString(this.extra);
    }

    /**
     * All strings start null here, and sortOrder and versionCode start at -1, not 0.
     */
    public CustomThemeItem() {
        this.sortOrder = -1;
        this.backgroundType = 0;
        this.versionCode = -1;
    }

    public CustomThemeItem(Parcel parcel) {
        // These defaults are overwritten by the reads below and only matter if an exception stops
        // reading partway.
        this.sortOrder = -1;
        this.backgroundType = 0;
        this.versionCode = -1;
        title = parcel.readString();
        themeKey = parcel.readString();
        imageUrl = parcel.readString();
        previewUrl = parcel.readString();
        downloadUrl = parcel.readString();
        fileName = parcel.readString();
        sortOrder = parcel.readInt();
        backgroundType = parcel.readInt();
        md5 = parcel.readString();
        versionCode = parcel.readInt();
        zipUrl = parcel.readString();
        extra = parcel.readString();
    }

    /**
     * CREATOR uses the raw Creator type, so createFromParcel returns Object. newArray still builds
     * a typed CustomThemeItem array.
     */
    public static final Creator<CustomThemeItem> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CustomThemeItem(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new CustomThemeItem[i];
        }
    };

    @Override
    public final int describeContents() {
        // 0 tells Parcelable that no file descriptors are written into the parcel.
        return 0;
    }
}
