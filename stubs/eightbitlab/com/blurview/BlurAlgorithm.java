package eightbitlab.com.blurview;

/**
 * Stand-in for BlurAlgorithm of the BlurView library (eightbitlab.com.blurview, com.github.Dimezis:BlurView),
 * which no registry here serves. The app only picks one and hands it to BlurView.setupWith; the stand-in
 * BlurView draws no blur, so the algorithm carries no members.
 */
public interface BlurAlgorithm {
}
