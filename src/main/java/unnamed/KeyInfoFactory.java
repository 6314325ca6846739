/*
 * Builds KeyInfo from the given algorithm identifier and the private key after it has passed
 * through KeyConverter.convert.
 */
package unnamed;

import java.security.PrivateKey;

public class KeyInfoFactory extends BaseKeyInfoFactory implements KeyInfoProvider {

	@Override
	public KeyInfo createKeyInfo(
		AlgorithmIdentifier2 algorithmIdentifier, PrivateKey privateKey) {
		PrivateKey extractedKey = KeyConverter.convert(privateKey);
		return new KeyInfo(algorithmIdentifier, extractedKey);
	}
	
}
