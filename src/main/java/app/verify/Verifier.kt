package app.verify

/**
 * description : see [FileVerifier]
 */
interface Verifier {
}
