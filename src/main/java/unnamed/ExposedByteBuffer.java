package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Extends ByteArrayOutputStream with access to the internal buffer.
 */
class ExposedByteBuffer extends ByteArrayOutputStream
{
	ExposedByteBuffer()
	{
		super();
	}
	
	ExposedByteBuffer( int aInitialCapacity )
	{
		super( aInitialCapacity );
	}
	
	byte[] getBuffer()
	{
		return this.buf;
	}
}
