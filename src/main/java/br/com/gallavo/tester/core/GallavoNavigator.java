/*
 * Sends HTTP requests described by request executors through HttpURLConnection and turns each
 * outcome into a TesterHttpResponse with code, status, body, content type and timing. openURL
 * builds the query or form body from the executor's properties, adds headers and the stored
 * cookies, then reads the reply and keeps cookies from its Set-Cookie headers in the instance's
 * cookie set, so later calls on the same instance send them back. navigate and executeTestPlan
 * walk a mapped test plan's thread groups in order and call openURL once per request executor. The
 * static openURL wraps one URL in a fresh navigator and returns the reply as text.
 */
package br.com.gallavo.tester.core;

import br.com.gallavo.tester.struts.TesterHttpHeader;
import br.com.gallavo.tester.struts.TesterHttpRequest;
import br.com.gallavo.tester.struts.TesterHttpRequestExecutor;
import br.com.gallavo.tester.struts.TesterHttpRequestProperty;
import br.com.gallavo.tester.struts.TesterHttpResponse;
import br.com.gallavo.tester.struts.TesterHttpResponseStatus;
import br.com.gallavo.tester.struts.TesterMappedTestPlan;
import br.com.gallavo.tester.struts.ThreadGroupExecutor;
import br.com.gallavo.util.GallavoReader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class GallavoNavigator
{
	/**
	 * Stored cookies as "name=value" strings in insertion order, with at most one entry per name,
	 * shared by every request made through this instance.
	 */
	private Collection<String> cookies = new LinkedHashSet<String>();

	public TesterHttpResponse openURL(TesterHttpRequestExecutor httpRequestExecutor, int retries, boolean debug)
	{
		TesterHttpRequest httpRequest = null;
		TesterHttpResponse httpResponse = null;
		// Runs up to retries + 1 attempts, so 0 retries means a single attempt; each attempt takes
		// the request from the executor again and builds a new response.
		for (int t = 0; t <= retries; t++)
		{
			httpRequest = httpRequestExecutor.getHttpRequest();
			httpResponse = new TesterHttpResponse(httpRequest);

			long start = System.currentTimeMillis();
			try
			{
				if (debug)
				{
					System.out.println("Protocol: " + httpRequest.getProtocol().toUpperCase());
					System.out.println("Domain: " + httpRequest.getDomain());
					System.out.println("Port: " + httpRequest.getPort());
					System.out.println("Path: " + httpRequest.getPath());
				}
				StringBuffer properties = new StringBuffer();
				String path = httpRequest.getPath();
				// For POST, a query string in the path moves into the body. For example, "/a?x=1"
				// is sent to "/a" with body "x=1&" followed by the executor properties; the
				// request itself keeps its path for the next attempt.
				if (httpRequest.getMethod() != null && httpRequest.getMethod().toUpperCase().equals("POST") && httpRequest.getPath() != null)
				{
					String[] vData = httpRequest.getPath().split("\\?");
					if (vData.length == 2)
					{
						properties.append(vData[1]);
						path = vData[0];
						if (httpRequestExecutor.getProperties().size() > 0)
						{
							properties.append("&");
						}
					}
				}
				if (httpRequestExecutor.getProperties().size() > 0)
				{
					for (TesterHttpRequestProperty httpRequestProperty : httpRequestExecutor.getProperties())
					{
						properties.append(httpRequestProperty.getArgumentName());
						properties.append(httpRequestProperty.getArgumentMetadata());
						properties.append(httpRequestProperty.getArgumentValue());
						properties.append("&");
					}
					// Drops the "&" that follows the last property, so properties a=1 and b=2 give
					// "a=1&b=2".
					properties.deleteCharAt(properties.length() - 1);
				}

				// For GET or an unset method the properties go into the query string, so "/p" with
				// "a=1" is requested as "/p?a=1"; for POST they are written as the body further
				// down.
				if (properties.length() > 0 && (httpRequest.getMethod() == null || httpRequest.getMethod().toUpperCase().equals("GET")))
				{
					path += "?" + properties;
				}

				URL url = new URL(httpRequest.getProtocol().toUpperCase(), httpRequest.getDomain(), httpRequest.getPort().intValue(), path);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();

				connection.setRequestMethod(httpRequest.getMethod());
				connection.setReadTimeout(httpRequest.getResponseTimeout());
				connection.setConnectTimeout(httpRequest.getConnectTimeout());
				connection.setDoInput(true);
				// Redirects are not followed, so a 302 arrives here as its own response code; the
				// status switch and the retry check both accept it.
				connection.setInstanceFollowRedirects(false);
				if (debug)
				{
					System.out.println("Headers: ");
				}
				for (TesterHttpHeader httpHeader : httpRequestExecutor.getHeaders())
				{
					if (debug)
					{
						System.out.println("   " + httpHeader.getName() + " = " + httpHeader.getValue());
					}
					connection.addRequestProperty(httpHeader.getName(), httpHeader.getValue());
				}

				if (cookies.size() > 0)
				{
					StringBuffer tmp = new StringBuffer();
					for (String cookie : cookies)
					{
						// Each cookie is followed by ";", so two cookies give "a=1;b=2;".
						tmp.append(cookie).append(";");
					}
					if (debug)
					{
						System.out.println("Cookie: " + tmp.toString());
					}
					connection.addRequestProperty("Cookie", tmp.toString());
				}

				if (httpRequest.getMethod() != null && httpRequest.getMethod().toUpperCase().equals("POST") && properties.length() > 0)
				{
					connection.setDoOutput(true);
					if (debug)
					{
						System.out.println("Properties: " + properties.toString());
					}
					OutputStream out = connection.getOutputStream();
					try
					{
						OutputStreamWriter writer = new OutputStreamWriter(out);
						writer.write(properties.toString());
						writer.flush();
					}
					finally
					{
						out.close();
					}
				}
				// This call sends the request (and any body written above) and waits for the
				// status line.
				int responseCode = connection.getResponseCode();
				httpResponse.setCode(responseCode);
				switch (responseCode)
				{
					case HttpURLConnection.HTTP_OK:
					case HttpURLConnection.HTTP_NO_CONTENT:
					case HttpURLConnection.HTTP_MOVED_TEMP:
					{
						httpResponse.setStatus(TesterHttpResponseStatus.OK.toString());
						break;
					}
					default:
					{
						httpResponse.setStatus(TesterHttpResponseStatus.ERROR.toString());
						break;
					}
				}
				// Restarts the clock, so the recorded time covers reading the reply after the
				// status code arrives, not connecting or sending.
				start = System.currentTimeMillis();

				httpResponse.setContent(null);

				// HttpURLConnection returns an error stream only when the server replied with an
				// error status and a body; an empty one is stored as null.
				InputStream inputErrors = connection.getErrorStream();
				if (inputErrors != null)
				{
					try
					{
						byte[] tmp = GallavoReader.getBytes(inputErrors);
						if (tmp.length == 0)
						{
							httpResponse.setContent(null);
						}
						else
						{
							httpResponse.setContent(tmp);
						}
					}
					finally
					{
						inputErrors.close();
					}
				}

				// For status codes of 400 and above getInputStream throws, so control passes to
				// the catch below, which sets ERROR and stores the exception text as the content.
				InputStream inputData = connection.getInputStream();
				if (inputData != null)
				{
					try
					{
						ByteArrayOutputStream tmp = new ByteArrayOutputStream();
						int len;
						byte[] buf = new byte[1024];
						while ((len = inputData.read(buf)) != -1)
						{
							tmp.write(buf, 0, len);
							try
							{
								// An interrupt during this pause stops the read, marks the
								// response TIMEOUT and keeps the bytes read so far.
								Thread.sleep(1L);
							}
							catch (InterruptedException e)
							{
								httpResponse.setStatus(TesterHttpResponseStatus.TIMEOUT.toString());
								break;
							}
						}
						if (tmp.size() == 0)
						{
							httpResponse.setContent(null);
						}
						else
						{
							httpResponse.setContent(tmp.toByteArray());
						}
					}
					finally
					{
						inputData.close();

					}
				}

				if (connection.getContentType() != null)
				{
					httpResponse.setContentType(connection.getContentType());
				}

				httpResponse.setContentEncoding(null);
				if (connection.getContentEncoding() != null)
				{
					httpResponse.setContentEncoding(connection.getContentEncoding());
				}

				// Cookie
				for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet())
				{
					if ("Set-Cookie".equalsIgnoreCase(entry.getKey()))
					{
						for (String value : entry.getValue())
						{
							if (value != null)
							{
								// Only the name=value before the first ";" is a cookie; the rest are
								// its attributes. A new value replaces the stored one of that name.
								String c = value.split(";")[0].trim();
								String name = c.split("=")[0];
								cookies.removeIf(stored -> stored.split("=")[0].equals(name));
								cookies.add(c);
							}
						}
					}
				}
			}
			catch (Throwable ex)
			{
				try
				{
					httpResponse.setStatus(TesterHttpResponseStatus.ERROR.toString());
					httpResponse.setContent(GallavoReader.convertExceptionToString(ex).getBytes());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			finally
			{
				httpResponse.setTime((int) (System.currentTimeMillis() - start));
				// If nothing has set a status by now, it is derived from the elapsed time: for
				// example 1500 ms against a 1000 ms timeout gives TIMEOUT, 800 ms gives OK.
				if (TesterHttpResponseStatus.UNKNOWN.toString().equals(httpResponse.getStatus()))
				{
					if (httpResponse.getTime() > httpRequest.getTimeout().intValue())
					{
						httpResponse.setStatus(TesterHttpResponseStatus.TIMEOUT.toString());
					}
					else
					{
						httpResponse.setStatus(TesterHttpResponseStatus.OK.toString());
					}
				}
			}
			if (debug)
			{
				if (httpResponse != null)
				{
					System.out.println("Response: " + httpResponse.getCode());
				}
				else
				{
					System.out.println("Response: null");
				}
				System.out.println();
			}

			// Only 200 and 302 end the loop; any other code, including 204 that was marked OK, or
			// no code at all, leads to another attempt, and the last attempt's response is
			// returned either way.
			if (httpResponse == null || httpResponse.getCode() == null || (httpResponse.getCode().intValue() != HttpURLConnection.HTTP_OK && httpResponse.getCode().intValue() != HttpURLConnection.HTTP_MOVED_TEMP))
			{
				if (debug)
				{
					System.out.println("Try again...(" + t + ")");
				}
				continue;
			}
			break;
		}
		return httpResponse;
	}

	/**
	 * Sends every request of every thread group once with no retries, in plan order, and returns
	 * the responses in that order; cookies carry over from one request to the next.
	 */
	public List<TesterHttpResponse> navigate(TesterMappedTestPlan mappedTestPlan, boolean debug)
	{
		List<TesterHttpResponse> list = new ArrayList<TesterHttpResponse>();
		for(ThreadGroupExecutor executors : mappedTestPlan.makeExecutors())
		{
			for(TesterHttpRequestExecutor executor : executors.getHttpRequestExecutor())
			{
				TesterHttpResponse response = openURL(executor,0,debug);
				list.add(response);
			}
		}
		return list;
	}
	
	public List<TesterHttpResponse> navigate(ThreadGroupExecutor threadGroupExecutor, boolean debug)
	{
		List<TesterHttpResponse> list = new ArrayList<TesterHttpResponse>();
		for(TesterHttpRequestExecutor executor : threadGroupExecutor.getHttpRequestExecutor())
		{
			TesterHttpResponse response = openURL(executor,0, debug);
			list.add(response);
		}
		return list;
	}
	
	/**
	 * @param mappedTestPlan
	 * @param debug
	 * @return Collection of responses.
	 */
	public Collection<TesterHttpResponse> executeTestPlan(TesterMappedTestPlan mappedTestPlan, boolean debug)
	{
		Collection<TesterHttpResponse> responses = new LinkedHashSet<TesterHttpResponse>();
		
		Collection<ThreadGroupExecutor> executors = mappedTestPlan.makeExecutors();
		for(ThreadGroupExecutor threadGroupExecutor : executors)
		{
			for(TesterHttpRequestExecutor httpRequestExecutor : threadGroupExecutor.getHttpRequestExecutor())
			{
				responses.add(openURL(httpRequestExecutor, 0, debug));
			}
		}
		
		return responses;
	}
	
	public static String openURL(String url, int timeout, int retries, boolean debug)
	{
		// A new navigator starts with no cookies, so nothing carries over between calls to this
		// method.
		GallavoNavigator nav = new GallavoNavigator();
		TesterHttpRequestExecutor executor = new TesterHttpRequestExecutor();
		TesterHttpRequest request = new TesterHttpRequest();
		// The one timeout value serves as the overall time limit as well as the read and connect
		// timeouts.
		request.setTimeout(timeout);
		request.setResponseTimeout(timeout);
		request.setConnectTimeout(timeout);
		request.setUrl(url);
		executor.setHttpRequest(request);
		TesterHttpResponse response = nav.openURL(executor, retries, debug);
		StringBuilder sb = new StringBuilder();
		if(response.getPlainContent()!=null)
		{
			// The plain content comes first and the error after it, each decoded with the platform
			// default charset; a reply with neither gives an empty string.
			sb.append(new String(response.getPlainContent()));
		}
		if(response.getError()!=null)
		{
			sb.append(new String(response.getError()));
		}
		return sb.toString();
	}
	
}
