/*
 * Plain holder for one dictionary's checksum, language code and download address.
 */
package app.dict;

public final class DictInfo {
    public String language;
    public String md5;
    public String url;

    public DictInfo(String md5, String lang, String url) {
        this.md5 = md5;
        this.language = lang;
        this.url = url;
    }
}
