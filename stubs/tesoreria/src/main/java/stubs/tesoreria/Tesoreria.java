/*
 * STUB - stand-in for the treasury (Tesoreria) web service, which is an outside server that
 * cannot be had here. This class is the treasury's ledger: the delegation deposits registered
 * through guardarMontos and the payments (enteros) received from each pagaduria/ramo per
 * quincena, which the conciliation operations add up, and the payroll totals that the program
 * sends through enviarEnteros, kept as sent. Not part of the product.
 */
package stubs.tesoreria;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tesoreria {

	/** A deposit to a delegation, as registered by guardarMontos. */
	public static class Deposito {
		public final Integer idCatDelegacion;
		public final String idCatEntidadFed;
		public final Date fecha;
		public final Double monto;
		public final Double montoDepositado;
		public final Integer oficio;

		Deposito(Integer idCatDelegacion, String idCatEntidadFed, Date fecha, Double monto, Double montoDepositado, Integer oficio) {
			this.idCatDelegacion = idCatDelegacion;
			this.idCatEntidadFed = idCatEntidadFed;
			this.fecha = fecha;
			this.monto = monto;
			this.montoDepositado = montoDepositado;
			this.oficio = oficio;
		}
	}

	/** A payment received from a pagaduria for one acreditado's loan. */
	static class Entero {
		final int idCatPagaduria;
		final int idCatRamo;
		final int quincena;
		final int ano;
		final int numRenrivan;
		final String organismo;
		final double monto;

		Entero(int idCatPagaduria, int idCatRamo, int quincena, int ano, int numRenrivan, String organismo, double monto) {
			this.idCatPagaduria = idCatPagaduria;
			this.idCatRamo = idCatRamo;
			this.quincena = quincena;
			this.ano = ano;
			this.numRenrivan = numRenrivan;
			this.organismo = organismo;
			this.monto = monto;
		}

		boolean es(Integer pagaduria, Integer ramo, int q, int a) {
			return pagaduria != null && ramo != null && idCatPagaduria == pagaduria.intValue()
					&& idCatRamo == ramo.intValue() && quincena == q && ano == a;
		}
	}

	private static final Tesoreria INSTANCIA = new Tesoreria();

	private final List<Deposito> depositos = new ArrayList<Deposito>();
	private final List<Entero> enteros = new ArrayList<Entero>();
	private final List<Object[]> enterosEnviados = new ArrayList<Object[]>();

	public static Tesoreria getInstance() {
		return INSTANCIA;
	}

	/**
	 * Registers the deposits all together: none is kept if the list is empty or any deposit lacks
	 * its delegation, date or amount.
	 */
	public synchronized boolean guardarMontos(List<Deposito> nuevos) {
		if (nuevos.isEmpty()) {
			return false;
		}
		for (Deposito d : nuevos) {
			if (d.idCatDelegacion == null || d.fecha == null || d.monto == null) {
				return false;
			}
		}
		depositos.addAll(nuevos);
		return true;
	}

	public synchronized List<Deposito> getDepositos() {
		return Collections.unmodifiableList(new ArrayList<Deposito>(depositos));
	}

	/** Keeps one payroll total as sent: {quincena, ramo, pagaduria, monto, prestamos}. */
	public synchronized void recibirEntero(Integer quincena, Integer ramo, String pagaduria, Double monto, Integer prestamos) {
		enterosEnviados.add(new Object[] { quincena, ramo, pagaduria, monto, prestamos });
	}

	public synchronized List<Object[]> getEnterosEnviados() {
		return new ArrayList<Object[]>(enterosEnviados);
	}

	public synchronized void registrarEntero(int idCatPagaduria, int idCatRamo, int quincena, int ano, int numRenrivan, String organismo, double monto) {
		enteros.add(new Entero(idCatPagaduria, idCatRamo, quincena, ano, numRenrivan, organismo, monto));
	}

	/**
	 * Loads enteros from a text file, one per line: idCatPagaduria;idCatRamo;quincena;ano;
	 * numRenrivan;organismo;monto. Blank lines and lines starting with # are skipped.
	 */
	public void cargarEnteros(File archivo) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(archivo), "UTF-8"));
		try {
			String linea;
			while ((linea = in.readLine()) != null) {
				linea = linea.trim();
				if (linea.length() == 0 || linea.startsWith("#")) {
					continue;
				}
				String[] c = linea.split(";", -1);
				registrarEntero(Integer.parseInt(c[0].trim()), Integer.parseInt(c[1].trim()), Integer.parseInt(c[2].trim()),
						Integer.parseInt(c[3].trim()), Integer.parseInt(c[4].trim()), c[5].trim(), Double.parseDouble(c[6].trim()));
			}
		} finally {
			in.close();
		}
	}

	public synchronized void limpiar() {
		depositos.clear();
		enteros.clear();
		enterosEnviados.clear();
	}

	/**
	 * Total received for the pagaduria/ramo in the quincena: {monto total (Double), numero de
	 * prestamos (Integer), organismo (String, of the first payment)}; empty when nothing was
	 * received.
	 */
	public synchronized Object[] getConciliacionGlobal(Integer idCatPagaduria, Integer idCatRamo, int quincena, int ano) {
		double total = 0;
		int prestamos = 0;
		String organismo = null;
		for (Entero e : enteros) {
			if (e.es(idCatPagaduria, idCatRamo, quincena, ano)) {
				organismo = organismo == null ? e.organismo : organismo;
				total += e.monto;
				prestamos++;
			}
		}
		return prestamos == 0 ? new Object[0] : new Object[] { Double.valueOf(total), Integer.valueOf(prestamos), organismo };
	}

	/**
	 * Amount received per acreditado for the pagaduria/ramo in the quincena, one row each
	 * {numRenrivan (Integer), organismo (String), monto (Double)}, in order of first payment.
	 */
	public synchronized Object[] getConciliacionAcreditado(Integer idCatPagaduria, Integer idCatRamo, int quincena, int ano) {
		Map<Integer, Object[]> filas = new LinkedHashMap<Integer, Object[]>();
		for (Entero e : enteros) {
			if (e.es(idCatPagaduria, idCatRamo, quincena, ano)) {
				Object[] fila = filas.get(e.numRenrivan);
				if (fila == null) {
					filas.put(e.numRenrivan, new Object[] { Integer.valueOf(e.numRenrivan), e.organismo, Double.valueOf(e.monto) });
				} else {
					fila[2] = Double.valueOf(((Double) fila[2]).doubleValue() + e.monto);
				}
			}
		}
		return filas.values().toArray();
	}
}
