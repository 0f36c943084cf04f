/*
 * STUB - the SOAP (Axis 1.4 rpc/encoded) face of the treasury stand-in: the class Axis deploys
 * as service "TesoreriaService" (namespace urn:TesoreriaService). Each operation takes what
 * net.evdator.siic.tesoreria.TesoreriaServiceSoapBindingStub sends and works on the shared
 * Tesoreria ledger. Not part of the product.
 */
package stubs.tesoreria;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TesoreriaServiceImpl {

	public boolean guardarMontos(Integer[] delegaciones, String[] entidades, Calendar[] fechas, Double[] montos,
			Double[] montosDepositados, Integer[] oficios) {
		List<Tesoreria.Deposito> nuevos = new ArrayList<Tesoreria.Deposito>();
		for (int i = 0; i < delegaciones.length; i++) {
			nuevos.add(new Tesoreria.Deposito(delegaciones[i], entidades[i], fechas[i] == null ? null : fechas[i].getTime(),
					montos[i], montosDepositados[i], oficios[i]));
		}
		return Tesoreria.getInstance().guardarMontos(nuevos);
	}

	public boolean enviarEnteros(Integer[] quincenas, Integer[] ramos, String[] pagadurias, Double[] montos, Integer[] prestamos) {
		for (int i = 0; i < quincenas.length; i++) {
			Tesoreria.getInstance().recibirEntero(quincenas[i], ramos[i], pagadurias[i], montos[i], prestamos[i]);
		}
		return true;
	}

	public Object[] getConciliacionGlobal(Integer idCatPagaduria, Integer idCatRamo, int quincena, int ano) {
		return Tesoreria.getInstance().getConciliacionGlobal(idCatPagaduria, idCatRamo, quincena, ano);
	}

	public Object[] getConciliacionAcreditado(Integer idCatPagaduria, Integer idCatRamo, int quincena, int ano) {
		return Tesoreria.getInstance().getConciliacionAcreditado(idCatPagaduria, idCatRamo, quincena, ano);
	}
}
