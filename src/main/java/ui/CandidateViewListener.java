package ui;

/**
 * The keyboard service behind the candidates bar.
 */
public interface CandidateViewListener {
}
