/*
 * STUB - starts the treasury stand-in: an Apache Axis 1.4 SimpleAxisServer on 127.0.0.1 serving
 * http://127.0.0.1:<port>/axis/services/TesoreriaService (TesoreriaServiceImpl). In a test:
 *   TesoreriaStubServer server = TesoreriaStubServer.start(0);   // 0 = any free port
 *   System.setProperty("tesoreria.endpoint", server.getEndpoint());
 *   ... server.stop();
 * From the command line: java stubs.tesoreria.TesoreriaStubServer [port [enteros-file]]
 * (default port 8089, the default of config.properties' tesoreria.endpoint). Not part of the
 * product.
 */
package stubs.tesoreria;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class TesoreriaStubServer {

	public static final int DEFAULT_PORT = 8089;

	private static final String WSDD =
		"<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\""
		+ " xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\">"
		+ "<handler name=\"URLMapper\" type=\"java:org.apache.axis.handlers.http.URLMapper\"/>"
		+ "<service name=\"TesoreriaService\" provider=\"java:RPC\">"
		+ "<parameter name=\"className\" value=\"" + TesoreriaServiceImpl.class.getName() + "\"/>"
		+ "<parameter name=\"allowedMethods\" value=\"guardarMontos enviarEnteros getConciliacionGlobal getConciliacionAcreditado\"/>"
		+ "<namespace>urn:TesoreriaService</namespace>"
		+ "</service>"
		+ "<transport name=\"http\"><requestFlow><handler type=\"URLMapper\"/></requestFlow></transport>"
		+ "</deployment>";

	private final SimpleAxisServer server;
	private final int port;

	private TesoreriaStubServer(SimpleAxisServer server, int port) {
		this.server = server;
		this.port = port;
	}

	/** Starts the server on 127.0.0.1:port (0 picks a free port); its threads are daemons. */
	public static TesoreriaStubServer start(int port) throws Exception {
		ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new XMLStringProvider(WSDD));
		server.setServerSocket(socket);
		server.start(true);
		return new TesoreriaStubServer(server, socket.getLocalPort());
	}

	public int getPort() {
		return port;
	}

	public String getEndpoint() {
		return "http://127.0.0.1:" + port + "/axis/services/TesoreriaService";
	}

	public Tesoreria getTesoreria() {
		return Tesoreria.getInstance();
	}

	public void stop() {
		server.stop();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		if (args.length > 1) {
			Tesoreria.getInstance().cargarEnteros(new File(args[1]));
		}
		TesoreriaStubServer server = start(port);
		System.out.println("Tesoreria stub en " + server.getEndpoint());
		Thread.currentThread().join();
	}
}
