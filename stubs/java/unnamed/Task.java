// Stand-in for the analytics SDK background task type.
package unnamed;

public abstract class Task implements Runnable {
}
