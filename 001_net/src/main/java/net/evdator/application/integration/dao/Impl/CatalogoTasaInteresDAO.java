/*
 * Reads and soft-deletes interest-rate catalogue rows (CatTasaInteres) through the GenericDao
 * query helpers, building each query as an HQL string. Rows are never removed: deletion sets
 * eliminado to '1', and every lookup keeps only rows whose eliminado is '0'. Each rate is valid
 * for a span that runs from (anioInicio, quincenaInicio) to (anioFin, quincenaFin). The period
 * lookups test whether a given quincena and year fall inside that span by comparing the year first
 * and looking at the quincena only when the years are equal.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTasaInteresDAO;
import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTasaInteresDAO extends GenericDao implements
		ICatalogoTasaInteresDAO {

	public CatalogoTasaInteresDAO() {
		super("net.evdator.application.integration.entity.CatTasaInteres");
	}

	/**
	 * Builds one optional filter per example field and appends them after a fixed left join fetch
	 * of catTipoPrestamo, so each row comes back with its loan type loaded. Numeric fields take
	 * part only when above zero and text only when non-empty, so a null or zero field means no
	 * filter. For example, an example with only anioInicio 7 set adds just AND ent.anioInicio = 7
	 * after the eliminado test.
	 */
	public List<Object> findByExample(Object object) {
		
		CatTasaInteres entity = (CatTasaInteres) object;
		String sql = "";

		// A null example returns an empty list without running any query.
		if (entity == null) {
			return new ArrayList<Object>();
		}

		if (entity.getIdCatTasaInteres() != null && entity.getIdCatTasaInteres() > 0) {
			sql += " AND ent.idCatTasaInteres = " +  entity.getIdCatTasaInteres();
		}

		if(entity.getCatTipoPrestamo() != null && entity.getCatTipoPrestamo().getIdCatTipoPrestamo() > 0) {
			sql +=" AND ent.catTipoPrestamo.idCatTipoPrestamo = " + entity.getCatTipoPrestamo().getIdCatTipoPrestamo();
		}	

		if (entity.getQuincenaInicio() != null && entity.getQuincenaInicio() > 0 ) {
			sql +=" AND ent.quincenaInicio = " + entity.getQuincenaInicio();
		}

		if (entity.getAnioInicio() != null && entity.getAnioInicio()> 0) {
			sql +=" AND ent.anioInicio = " + entity.getAnioInicio();
		}


		if (entity.getQuincenaFin() != null && entity.getQuincenaFin() > 0 ) {
			sql +=" AND ent.quincenaFin = " + entity.getQuincenaFin();
		}

		if (entity.getAnioFin() != null && entity.getAnioFin()> 0) {
			sql +=" AND ent.anioFin = " + entity.getAnioFin();
		}

		// Se duplican las comillas simples para que el valor no rompa la consulta
		if (entity.getTasaVariable() != null && !entity.getTasaVariable().equals("")) {
			// Substring match: a value a'b becomes LIKE '%a''b%'.
			sql += " AND ent.tasaVariable LIKE '%" + entity.getTasaVariable().replace("'", "''") + "%' ";
		}


		if (entity.getTasa() != null && entity.getTasa() > 0.0) {
			sql +=" AND ent.tasa = " + entity.getTasa();
		}




		String condiciones = " left join fetch  ent.catTipoPrestamo prestamo \t"+
							 "WHERE  prestamo.idCatTipoPrestamo = ent.catTipoPrestamo.idCatTipoPrestamo and ent.eliminado='0' "; 

		// When no filter was appended, sql still refers to the same empty literal it started with,
		// so this branch runs and returns every non-eliminated row.
		if (sql == "") {
			sql = " select ent from CatTasaInteres ent  " + condiciones; // Esta clausula nos ayuda a que nos regrese todo 
		} else {
			sql = "Select ent From CatTasaInteres ent " +
							condiciones +
			                sql;
		}
		
		// The final query text is printed to standard output before it runs.
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
	
		
	}
	
	@SuppressWarnings("unchecked")
	public List<CatTasaInteres> findAllCatTasaInteres() {
	
		// Same join and eliminado test as findByExample with no filters, so it returns every
		// active row with its loan type fetched.
		List<CatTasaInteres> entidades = super.executeFindQuery("select entidad from CatTasaInteres entidad " +
																"  left join fetch  entidad.catTipoPrestamo prestamo \t"+
																"WHERE  prestamo.idCatTipoPrestamo = entidad.catTipoPrestamo.idCatTipoPrestamo and entidad.eliminado='0'");
		return entidades;	
	
	}


	@SuppressWarnings("unchecked")
	public CatTasaInteres findByIdCatTasaInteres(Integer id) {

		CatTasaInteres entidad = null;
		List<CatTasaInteres> entidades = super.executeFindQuery("select entidad from CatTasaInteres entidad " +
						                                        	"WHERE entidad.eliminado='0' AND entidad.idCatTasaInteres = " + id);
		// Returns the first match, or null when the id has no active row.
		if (!entidades.isEmpty())
			entidad = entidades.get(0);
		return entidad;
	
	}


	public boolean deleteCatTasaInteres(CatTasaInteres entidad) {
		
		boolean result = false;
		// Only a row still marked '0' is updated, so the result is true only when exactly one row
		// changed; a missing id or an already deleted row gives false.
		int res = super.executeUpdateQuery("UPDATE CatTasaInteres entidad SET entidad.eliminado = '1' WHERE entidad.idCatTasaInteres = "
				                     + entidad.getIdCatTasaInteres() + " AND entidad.eliminado = '0'");
		if (res == 1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}

	
	@SuppressWarnings("unchecked")
	public List<CatTasaInteres> findByCatTasaInteresVariable(Integer id) {

		
		// Returns active rows of the given loan type whose tasaVariable contains the character 1
		// anywhere, ordered from the earliest start period to the latest.
		List<CatTasaInteres> entidades = super.executeFindQuery("select entidad from CatTasaInteres entidad " +
																	"WHERE entidad.eliminado='0'" +
																	"AND entidad.tasaVariable LIKE '%1%'  AND entidad.catTipoPrestamo.idCatTipoPrestamo = " 
																	+ id + 
																	" ORDER BY anioInicio ASC, quincenaInicio ASC ");
				
		
		return entidades;
	
	}
	
	



	@SuppressWarnings("unchecked")
	public CatTasaInteres findTasaInteres(Integer tipoPrestamo, Integer quincena, Integer anio) {

		CatTasaInteres entidad = null;
		
		// Keeps rows whose span contains the point. With anio A and quincena 5, a row starting at
		// A quincena 3 passes the start test (3 <= 5), a row ending at A quincena 4 fails the end
		// test (4 < 5), and a row starting in an earlier year passes whatever its quincena. There
		// is no ORDER BY, so when several rows match, the database decides which one comes first.
		List<CatTasaInteres> entidades = super.executeFindQuery("select entidad from CatTasaInteres entidad " +
																	"WHERE entidad.eliminado='0' " +
																	"and entidad.catTipoPrestamo.idCatTipoPrestamo = " 
																	+ tipoPrestamo +
																	" and (entidad.anioInicio < " + anio +
																	" or (entidad.anioInicio = " + anio +
																	" and entidad.quincenaInicio <= " + quincena + "))" +
																	" and (entidad.anioFin > " + anio +
																	" or (entidad.anioFin = " + anio +
																	" and entidad.quincenaFin >= " + quincena + "))");
		
		
		if (!entidades.isEmpty())
			entidad = entidades.get(0);
		return entidad;
	
	}
	
	
	
	
	/**
	 * Proposito: Permite encontrar los valores de tasa de interes, recive como parametro los valores de tipo de prestamo,
	 * quincena y anio, regresa los registros vigentes de la tabla CatTasaInteres
	 * 
	 */
	@SuppressWarnings("unchecked")
	public List<CatTasaInteres> findByQuincenaAnioTipoPrestamo(int tipoPrestamo, int quincena, int anio ) {

		String sql = "";
		sql = " ent.eliminado = '0' ";

		// If any argument is zero or below, the method returns null instead of an empty list.
		// Otherwise it applies the same containment test as findTasaInteres and returns every
		// matching active row.
		if (tipoPrestamo > 0 && anio > 0 && quincena > 0) {
			sql += " AND ent.catTipoPrestamo = " + tipoPrestamo; 
			sql +=" AND (ent.anioInicio < " + anio + " OR (ent.anioInicio = " + anio + " AND ent.quincenaInicio <= " + quincena + "))"; 
			sql +=" AND (ent.anioFin > " + anio + " OR (ent.anioFin = " + anio + " AND ent.quincenaFin >= " + quincena + "))";
		}else
			return null;


		if (sql == "")
			return null;

		sql = "Select ent From CatTasaInteres ent " +
				"Where " + sql;

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}	
	
	

}
