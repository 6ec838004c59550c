package unnamed;

/**
 * One step over a CipherState; the byte arrays are not read.
 */
interface BlockTransform {

	void processBlock(byte[] first, byte[] second);
}
