package app.download;

/**
 * Told how a dictionary download ends.
 */
public interface DownloadListener {
}
