/*
 * Starts the application on a random port, sends raw GET and POST requests to /ip from two
 * different loopback source addresses, and checks for a 200 JSON reply and for each address in the
 * captured console output.
 */
package cn.renrevik.net;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.Socket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.server.LocalServerPort;

@SpringBootTest(classes = IPRecordApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ExtendWith(OutputCaptureExtension.class)
class RecordIPControllerTest
{
	@LocalServerPort
	private int port ;

	@Test
	void anyMethodGetsOkAndPeerIsLogged(CapturedOutput output) throws Exception
	{
		String[][] calls = { { "GET", "127.0.0.2" }, { "POST", "127.0.0.3" } } ;
		for (String[] call : calls)
		{
			try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port, InetAddress.getByName(call[1]), 0))
			{
				socket.getOutputStream().write((call[0] + " /ip HTTP/1.0\r\n\r\n").getBytes()) ;
				// readAllBytes returns only when the server closes the connection, which a plain
				// HTTP/1.0 request without keep-alive lets it do after replying.
				String reply = new String(socket.getInputStream().readAllBytes()) ;
				assertTrue(reply.startsWith("HTTP/1.1 200") && reply.endsWith("\r\n\r\n{\"result\":200,\"msg\":\"this is ok \"}"), reply) ;
			}
			// Captured output accumulates across iterations, so this only shows the address was
			// logged at some point.
			assertTrue(output.getOut().contains(call[1]), call[1]) ;
		}
	}
}
