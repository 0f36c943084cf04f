/*
 * Reads nomina load attempts (IntentoCargaNom) for one pagaduria and ramo, optionally bounded by
 * load date, by building JPQL text and passing it to the inherited executeFindQuery. Both queries
 * fetch-join catPagaduria so it comes loaded with each row, and both return the highest
 * idIntentoCargaNom first.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IIntentoCargaNomDAO;
import net.evdator.application.integration.entity.IntentoCargaNom;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

public class IntentoCargaNomDAO extends GenericDao implements IIntentoCargaNomDAO {
	public IntentoCargaNomDAO() {
		super("net.evdator.application.integration.entity.IntentoCargaNom");
	}

	/**
	 * The ramo number is placed inside quotes like the pagaduria id, but only the pagaduria id
	 * goes through escapeLiteral.
	 */
	public List<IntentoCargaNom> findByPagRamo(String idCatPagaduria, int idCatRamo) {

		return executeFindQuery("select intentoCarga from IntentoCargaNom intentoCarga "
			
				+ "join fetch intentoCarga.catPagaduria "
				+ "where intentoCarga.catPagaduria.id.idCatPagaduria ='"
				+ escapeLiteral(idCatPagaduria) + "' and intentoCarga.catPagaduria.id.idCatRamo ='" 
				+ idCatRamo + "' "
				+ " order by intentoCarga.idIntentoCargaNom desc");
	}
        
        	/**
        	 * BETWEEN includes both ends. Each Date is turned into text by
        	 * DateToString.ChangeToDate before it is quoted, and the finished query is logged
        	 * before it runs.
        	 */
        	public List<IntentoCargaNom> findByPagRamoFecha(String idCatPagaduria, int idCatRamo, Date fechaIni, Date fechaFin) {

                         String query = "select intentoCarga from IntentoCargaNom intentoCarga "
			
				+ "join fetch intentoCarga.catPagaduria "
				+ "where intentoCarga.catPagaduria.id.idCatPagaduria ='"
				+ escapeLiteral(idCatPagaduria) + "' and intentoCarga.catPagaduria.id.idCatRamo ='" 
				+ idCatRamo + "' and intentoCarga.fechaCarga BETWEEN '"
                                + DateToString.ChangeToDate(fechaIni) + "' AND '" 
                                + DateToString.ChangeToDate(fechaFin) + "'"
				+ "  order by intentoCarga.idIntentoCargaNom desc"; 
                        Log.info("QUERYMX: " + query);
		return executeFindQuery(query);
	}

	/**
	 * Doubles every single quote so the value stays inside its quoted literal, so O'B becomes
	 * O''B. A null argument becomes the text null.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
        
}
