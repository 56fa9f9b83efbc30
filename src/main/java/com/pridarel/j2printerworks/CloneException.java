package com.pridarel.j2printerworks;

/**
 * Thrown when an object cannot be cloned through serialization.
 */

public class CloneException extends RuntimeException
{

/**
 * Constructor
 */

public CloneException(String message)
{
	super(message);
}

}
