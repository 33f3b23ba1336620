/*
 * Describes one emoji pack: a numeric id, a type that is one of two constants, a display name, a
 * package name, preview URLs and an emojis string. Gson builds lists of these from JSON in the
 * pack manager, and the four-argument constructor builds them directly; the other members are
 * plain getters and setters.
 */
package ai.keyboard.ime.emoji;

public class EmojiPackageBean {
  /**
   * Local packs draw images from app assets, while APK packs draw them from another installed
   * package.
   */
  public static final int EMOJI_PACKAGE_LOCAL = 1;
  public static final int EMOJI_PACKAGE_APK = 2;
  
  private int id;
  private int type;
  private String name;
  private String previewUrl;
  private String packageName;
  private String emojis;
  private String samplePreviewUrl;
  
  /**
   * Leaves both preview URLs and the emojis string null.
   */
  public EmojiPackageBean(int id, int type, String name, String packageName) {
    super();
    this.id = id;
    this.type = type;
    this.name = name;
    this.packageName = packageName;
  }

  public String getEmojis() {
    return emojis;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getPreviewUrl() {
    return previewUrl;
  }

  public String getSamplePreviewUrl() {
    return samplePreviewUrl;
  }

  public int getType() {
    return type;
  }

  public void setEmojis(String emojis) {
    this.emojis = emojis;
  }
  public void setId(int id) {
    this.id = id;
  }
  public void setName(String name) {
    this.name = name;
  }
  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }
  public void setPreviewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
  }

  public void setSamplePreviewUrl(String samplePreviewUrl) {
    this.samplePreviewUrl = samplePreviewUrl;
  }

  public void setType(int type) {
    this.type = type;
  }
  
}
