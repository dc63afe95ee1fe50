package com.weldazo.graphics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies an Input stream to a ByteArrayOutputStream, so that it can be consumed several times.
 *
 * Warning: This consumes an amount of RAM initially equivalent to the size of the input stream.
 *
 */
public final class StreamCopier {

	private InputStream input;
    private ByteArrayOutputStream buffer;

    public StreamCopier (InputStream input) {
    	// Reading happens eagerly here, so the source stream is fully consumed once construction
    	// returns.
    	this.input = input;
        try {
			copy();
		} catch (IOException e) {
			System.out.println("IOException in CopyInputStream");
       		System.out.println(e.toString());
       		throw new RuntimeException(e);
		}		
    }
    
    private int copy() throws IOException {
    	int total = 0;
    	buffer = new ByteArrayOutputStream();
        byte[] b = new byte[256];
        int r;
        
        while (true) {
        	r = input.read(b);
        	if (r == -1) break;
        	// Adds 256 per read regardless of r; the total is returned but unused.
        	total += 256;
        	buffer.write(b, 0, r);
        }
        buffer.flush();
        return total;
    }
    
    /**
     * Returns a new stream each call, so the data can be read any number of times.
     */
    public final ByteArrayInputStream toInputStream() { 
        ByteArrayInputStream buffin = new ByteArrayInputStream(buffer.toByteArray());
        return buffin;
	}
    

}
