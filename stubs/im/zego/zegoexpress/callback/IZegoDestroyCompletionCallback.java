// Stand-in for ZEGO Express SDK (im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback), which no registry
// serves: told when ZegoExpressEngine.destroyEngine has finished.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
