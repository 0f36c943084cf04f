/*
 * Reads Nomina rows through GenericDao, building the JPQL as text. It can search by a filter
 * sample, by pagaduria, ramo, anio, quincena and payroll type, or by load status. The first two
 * searches return only rows whose eliminado is '0'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.INominaDAO;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.common.gdao.GenericDao;

public class NominaDAO	extends GenericDao	implements  INominaDAO {
	
	public NominaDAO(){
		super("net.evdator.application.integration.entity.Nomina");
	}
	
	/**
	 * Starts from the eliminado = '0' condition so each filter can begin with AND. A null sample
	 * returns an empty list without querying.
	 */
	@Override
	public List<Nomina> findByExample(Nomina object) {
		String sql = "";		
		if (object == null)
			return new ArrayList<Nomina>();
		
		sql = " nomina.eliminado = '0' ";
		if (object.getIdNomina() != null && object.getIdNomina() > 0)
			sql += " AND nomina.idNomina= " + object.getIdNomina();
		if (object.getCargaNomina() != null && object.getCargaNomina().getIdCargaNomina()>0)
			sql += " AND nomina.cargaNomina.idCargaNomina = "+ object.getCargaNomina().getIdCargaNomina();
		// A non-null catPagaduria adds both its pagaduria id and its ramo. Its getId() must be
		// non-null, or this throws NullPointerException.
		if (object.getCatPagaduria() != null)
			sql += " AND nomina.catPagaduria.id.idCatPagaduria ='"+ escapeLiteral(object.getCatPagaduria().getId().getIdCatPagaduria())+"' ";
		if (object.getCatPagaduria() != null)
			sql += " AND nomina.catPagaduria.id.idCatRamo = " + object.getCatPagaduria().getId().getIdCatRamo();
		if (object.getQuincena() != null)
			sql += " AND nomina.quincena = " + object.getQuincena();
		if (object.getAnio() != null)
			sql += " AND nomina.anio = " + object.getAnio();		
		if (object.getGeneroPago() != null )
			sql += " AND nomina.generoPago = " + object.getGeneroPago();				
		
			
			if (sql == ""  )
				sql = "Select nomina From Nomina nomina join fetch nomina.cargaNomina join fetch nomina.catPagaduria";
			else
				sql = "Select nomina From Nomina nomina join fetch nomina.cargaNomina join fetch nomina.catPagaduria Where " + sql;
		
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	/**
	 * Every value, numbers included, is compared as a quoted literal. distinct keeps each Nomina
	 * only once, and cargaNomina is fetched with it.
	 */
	@Override
	public List<Nomina> obtenDatosNomina(String pagaduria, Integer ramo,
			Integer anio, Integer quincena, Integer tipoNom) {
		
		return super.executeFindQuery(  "SELECT distinct (n)  FROM "
						+ "Nomina n join fetch n.cargaNomina cn "
						+ " WHERE "
						+ " n.catPagaduria.id.idCatPagaduria='"+escapeLiteral(pagaduria)+"'"
						+ " AND n.catPagaduria.id.idCatRamo='"+ramo+"'"
						+ " AND n.quincena='"+quincena+"'"
						+ " AND n.anio ='"+ anio +"'"
						+ " AND n.eliminado ='0'"
						+ " AND cn.catTipoNomina.idCatTipoNomina='" + tipoNom + "'");
	}

	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Selects nominas whose load status id is below 7, with cargaNomina fetched. eliminado is not
	 * checked here.
	 */
	@Override
	public List<Nomina> getNominasFallidas() {
		
		String sql = "Select nomina From Nomina nomina join fetch nomina.cargaNomina cn ";
		sql = sql + " where ";
		sql = sql + " nomina.cargaNomina.catEstatusNom.idCatEstatusNom<7";
			
		List<Nomina> lista = super.executeFindQuery(sql);
		
		return lista;
	}

}
