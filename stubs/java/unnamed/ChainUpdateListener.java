// Stand-in for the vendor dynamic-animation listener that a spring chain item reports through.
package unnamed;

public interface ChainUpdateListener extends BaseAnimation.UpdateListener {
}
