package unnamed;

/** Stands in for AppLovin's AdSize: the size class of an ad. */
public class AdSize {
}
