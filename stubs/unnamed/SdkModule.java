package unnamed;

/** Stands in for the AppLovin SDK module a logger belongs to. */
public class SdkModule {
}
