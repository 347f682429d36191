/*
 * Every part of the dictionary upload was accepted.
 */
package unnamed;

public final class VerifySuccess extends VerifyResult {
}
