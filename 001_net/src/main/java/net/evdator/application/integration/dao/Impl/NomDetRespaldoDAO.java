/*
 * Reads NomDetRespaldo detail rows by renrivan through GenericDao. The queries fetch-join
 * nominaRespaldo and catNombramiento so both come loaded, and return the newest idNomDetRespaldo
 * first.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.List;

import net.evdator.application.integration.dao.INomDetRespaldoDAO;
import net.evdator.application.integration.entity.NomDetRespaldo;
import net.evdator.common.gdao.GenericDao;

public class NomDetRespaldoDAO extends GenericDao implements INomDetRespaldoDAO {
	
	public NomDetRespaldoDAO() {
		super("net.evdator.application.integration.entity.NomDetRespaldo");
	}

	/**
	 * Doubles single quotes so O'B becomes O''B. A null value becomes the text null.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * The number is compared as a quoted literal.
	 */
	public List<NomDetRespaldo> findByNumRenrivan(int numRenrivan) {
		
		return executeFindQuery("select nomDetRespaldo from NomDetRespaldo nomDetRespaldo "
			
				+ "join fetch nomDetRespaldo.nominaRespaldo "
				+ "join fetch nomDetRespaldo.catNombramiento "
				+ "where nomDetRespaldo.renrivan ='"
				+ numRenrivan + "' order by nomDetRespaldo.idNomDetRespaldo desc");
	}
        
        	/**
        	 * All four values must match exactly. Because escapeLiteral turns null into the text
        	 * null, a null rfc, curp or nombre matches only that literal text, not an unset
        	 * column.
        	 */
        	public List<NomDetRespaldo> findByExample(int numRenrivan, String rfc, String curp, String nombre) {
		
		return executeFindQuery("select nomDetRespaldo from NomDetRespaldo nomDetRespaldo "
			
				+ "join fetch nomDetRespaldo.nominaRespaldo "
				+ "join fetch nomDetRespaldo.catNombramiento "
				+ "where nomDetRespaldo.renrivan ='"
				+ numRenrivan + "'"
                                + " AND nomDetRespaldo.rfc ='" + escapeLiteral(rfc) + "'"
                                + " AND nomDetRespaldo.curp ='" + escapeLiteral(curp) + "'"
                                + " AND nomDetRespaldo.nombre ='" + escapeLiteral(nombre) + "'"
				+ " order by nomDetRespaldo.idNomDetRespaldo desc");
	}
        
}
