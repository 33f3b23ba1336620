package app.model;

/**
 * Name and timestamp pair; InputMethodUtils builds these only for timestamps above zero.
 */
public final class UsageRecord {
    /** The name of entry */
    public String name;

    /** The last used time of entry */
    public long timestamp;

    public UsageRecord() { }

    public UsageRecord(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
