/*
 * Board event that carries an int score threshold and behaves as a value: equality, hash and text
 * all come from that number.
 */
package app.ui.event;

public final class ScoreThresholdAd extends BoardEvent {
    public final int scoreThreshold;

    public ScoreThresholdAd(int i) {
        this.scoreThreshold = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreThresholdAd)) {
            return false;
        }
        // Instances are equal exactly when their thresholds match; no other state takes part.
        if (this.scoreThreshold != ((ScoreThresholdAd) obj).scoreThreshold) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.scoreThreshold);
    }

    public final String toString() {
        return new StringBuilder("ScoreThresholdAd(scoreThreshold=").append(
                this.scoreThreshold).append(")").toString();
    }
}
