package sdk.base;

/**
 * The type of the SDK's components; BaseComponent implements it.
 */
public interface SdkComponent {
}
