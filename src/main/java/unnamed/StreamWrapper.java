/*
 * Chooses streams by the runtime type of the wrapped calculator. A DigestCalculator wraps the
 * input stream itself; any other object is cast to SignatureCalculator, and the input is teed into
 * its stream.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamWrapper
{
    public final Object wrapped;

    public StreamWrapper(DigestCalculator wrapped)
    {
        this.wrapped = wrapped;
    }

    public OutputStream openOutputStream()
    {
        // Throws ClassCastException if wrapped is not an OutputStreamProvider.
        OutputStreamProvider streamBuilder = (OutputStreamProvider)wrapped;

        return streamBuilder.getOutputStream();
    }

    public InputStream wrapInputStream(InputStream original)
    {
        if (wrapped instanceof DigestCalculator)
        {
            DigestCalculator digCalc = (DigestCalculator)wrapped;

            return digCalc.wrap(original);
        }

        SignatureCalculator sigCalc = (SignatureCalculator)wrapped;

        return new TeeInputStream(original, sigCalc.getStream());
    }
}
