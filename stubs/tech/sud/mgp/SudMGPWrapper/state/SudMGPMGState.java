// Stand-in for the SudMGP wrapper's game-state holder (tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState), sample source
// that no registry serves; only the clickable area a game reports is used.
package tech.sud.mgp.SudMGPWrapper.state;

public class SudMGPMGState {

    /**
     * A rectangle of the game view that takes clicks, in that view's pixels.
     */
    public static class InteractionClickRect {
        public float x;
        public float y;
        public float width;
        public float height;
    }
}
