package ui;

/**
 * The candidates bar as the keyboard sees it.
 */
public interface ContainerCallback {
}
