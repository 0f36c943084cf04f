/*
 * Serves fixed in-memory conciliation records instead of querying any store, and reports every
 * conciliation as not verified.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IConcNomEntTestDAO;
import net.evdator.application.vo.ConciliacionNomEntVO;

public class ConcNomEntTestDAO implements IConcNomEntTestDAO{
	/**
	 * The six records are created once per DAO instance. Every getEnteros call refills and returns
	 * these same objects, so a caller's changes to their other fields last between calls.
	 */
	private ConciliacionNomEntVO conciliacion1;
	private ConciliacionNomEntVO conciliacion2;
	private ConciliacionNomEntVO conciliacion3;
	private ConciliacionNomEntVO conciliacion4;
	private ConciliacionNomEntVO conciliacion5;
	private ConciliacionNomEntVO conciliacion6;
	
	
	public ConcNomEntTestDAO(){
		conciliacion1 = new ConciliacionNomEntVO();
		conciliacion2 = new ConciliacionNomEntVO();
		conciliacion3 = new ConciliacionNomEntVO();
		conciliacion4 = new ConciliacionNomEntVO();
		conciliacion5 = new ConciliacionNomEntVO();
		conciliacion6 = new ConciliacionNomEntVO();
	}
	
	@Override
	public List<ConciliacionNomEntVO> getEnteros(Integer ramo, String pagaduria, Integer anio, Integer quincena) {
		// The arguments are ignored. Each call builds a new list holding the six records in order,
		// each with its own RFC and a monto of 1000.
		List<ConciliacionNomEntVO> lista = new ArrayList<ConciliacionNomEntVO>();
		
		conciliacion1.setRfc("XAXX010101G41");
		conciliacion2.setRfc("XAXX010101G42");
		conciliacion3.setRfc("XAXX010101G43");
		conciliacion4.setRfc("XAXX010101G44");
		conciliacion5.setRfc("XAXX010101G45");
		conciliacion6.setRfc("XAXX010101G46");

		conciliacion2.setMonto(1000D);
		conciliacion3.setMonto(1000D);
		conciliacion4.setMonto(1000D);
		conciliacion5.setMonto(1000D);
		conciliacion6.setMonto(1000D);
		conciliacion1.setMonto(1000D);
		
		lista.add(conciliacion1);
		lista.add(conciliacion2);
		lista.add(conciliacion3);
		lista.add(conciliacion4);
		lista.add(conciliacion5);
		lista.add(conciliacion6);
		
		return lista;
	}

	@Override
	public boolean verificarConciliacion(Integer ramo, String pagaduria, Integer anio, Integer quincena) {
		// Returns false for any ramo, pagaduria, anio and quincena.
		return false;
	}

}
