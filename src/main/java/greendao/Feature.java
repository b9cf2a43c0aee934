/*
 * Empty class with only a no-argument constructor; it holds no state.
 */
package greendao;

public class Feature {

    public Feature() {
    }

}
