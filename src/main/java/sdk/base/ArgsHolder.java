/*
 * Holds a single ArgsProcessor reference in a public field.
 */
package sdk.base;

public class ArgsHolder {
    public ArgsProcessor argsProcessor;
}
