package br.com.gallavo.box;

/**
 * send sets ENCODING_EXCEPTION, URL_EXCEPTION or IO_EXCEPTION according to the exception it
 * catches.
 */
public enum SMSStatus {
	ENCODING_EXCEPTION,
	URL_EXCEPTION,
	IO_EXCEPTION,
	NONE;
}
