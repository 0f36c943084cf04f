/*
 * Manages CatResulARiesgo rows, each tying a CatIndicador to a range from rangoInferior to
 * rangoSuperior and a calificacion. It uses the GenericDao query helpers, which the constructor
 * binds to that entity. Searches load the related indicator in the same query through a left join
 * fetch, reads skip rows whose eliminado is not '0', and delete sets the flag to '1'.
 * consultaCalificacion chains two queries: it resolves an indicator name to its id, then finds the
 * range row containing a given value and returns that row's calificacion.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoResultadoAnalisisRiesgoDAO;
import net.evdator.application.integration.entity.CatIndicador;
import net.evdator.application.integration.entity.CatResulARiesgo;
import net.evdator.common.gdao.GenericDao;

public class CatalogoResultadoAnalisisRiesgoDAO extends GenericDao implements ICatalogoResultadoAnalisisRiesgoDAO {

	public CatalogoResultadoAnalisisRiesgoDAO() {
		super("net.evdator.application.integration.entity.CatResulARiesgo");
	}

	@Override
	public List<CatResulARiesgo> findByExampleCatResulARiesgo(CatResulARiesgo object) {
		CatResulARiesgo entity = object;

		String sql = "";

		if (entity == null)
			return new ArrayList<CatResulARiesgo>();

		sql = " ent.eliminado = '0' ";

		if (entity.getIdCatResulARiesgo() != null
				&& entity.getIdCatResulARiesgo().intValue() > 0)
			sql += " AND ent.idCatResulARiesgo = "
					+ entity.getIdCatResulARiesgo();

		// An attached indicator must carry a non-null id, because intValue() is called on it
		// directly. Only ids above zero add a filter.
		if (entity.getCatIndicador() != null)
			if (entity.getCatIndicador().getIdCatIndicador().intValue() > 0)
				sql += " AND ent.catIndicador.idCatIndicador = "
						+ entity.getCatIndicador().getIdCatIndicador();

		if (entity.getRangoInferior() != null
				&& entity.getRangoInferior() > 0.0)
			sql += " AND ent.rangoInferior = "
					+ entity.getRangoInferior();

		if (entity.getRangoSuperior() != null
				&& entity.getRangoSuperior() > 0.0)
			sql += " AND ent.rangoSuperior = "
					+ entity.getRangoSuperior();

		if (entity.getCalificacion() != null
				&& !entity.getCalificacion().equals(""))
			sql += " AND ent.calificacion LIKE '%"
					+ literal(entity.getCalificacion()) + "%' ";

		// The query already requires eliminado = '0', so a sample eliminado adds a second LIKE on
		// the same column. A value of '0' keeps the results, and any value that is not a substring
		// of '0' empties them.
		if (entity.getEliminado() != null
				&& !entity.getEliminado().equals(""))
			sql += " AND ent.eliminado LIKE '%"
					+ literal(entity.getEliminado()) + "%' ";

		String condiciones = "left join fetch ent.catIndicador entidadIndicador "
				+ " WHERE"
				+ " entidadIndicador.idCatIndicador = ent.catIndicador.idCatIndicador";
	
		// This string ends in WHERE so the accumulated filter text can be appended directly. The
		// fetch join loads catIndicador together with each result.
		String condiciones2 = "left join fetch ent.catIndicador entidadIndicador "
				+ " WHERE ";

		if (sql == "") {
			sql = "Select ent From CatResulARiesgo ent " + condiciones;
		} else {
			sql = "Select ent From CatResulARiesgo ent " + condiciones2 + sql;
		}

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	@Override
	public List<CatResulARiesgo> findAllCatResulARiesgo() {
		List<CatResulARiesgo> entidades = (List<CatResulARiesgo>) super
				.executeFindQuery("select entidad from CatResulARiesgo entidad "
						+ "left join fetch entidad.catIndicador entidadIndicador "
						+ "  WHERE entidad.eliminado='0' and entidadIndicador.idCatIndicador = entidad.catIndicador.idCatIndicador");
		return entidades;
	}

	@Override
	public CatResulARiesgo findByIdCatResulARiesgo(Integer id) {
		List<CatResulARiesgo> entidades = (List<CatResulARiesgo>) super
				.executeFindQuery("select entidad from CatResulARiesgo entidad "
						+ "left join fetch entidad.catIndicador entidadIndicador "
						+ "WHERE entidad.eliminado='0' AND entidad.idCatResulARiesgo ="
						+ id);

		// A missing or deleted id returns null.
		CatResulARiesgo entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatResulARiesgo(CatResulARiesgo entidad) {
		boolean result = false;
		int res = super
				.executeUpdateQuery("UPDATE CatResulARiesgo entidad SET entidad.eliminado = '1' WHERE entidad.idCatResulARiesgo = "
						+ entidad.getIdCatResulARiesgo()
						+ " AND entidad.eliminado = '0'");

		// Returns true only when exactly one live row was flagged '1'.
		if (res == 1) {

			result = true;
		} else {
			result = false;
		}

		return result;
	}
	
	@Override
	public String consultaCalificacion(String indicador, double valor) {
		String calificacion="";
		
			// The indicator name matches as a substring, and when several indicators match only
			// the first one returned is used. With no match, calificacion stays the empty string.
			String consulta = "SELECT ent FROM CatIndicador ent where ent.indicador like '%"+literal(indicador)+"%'";
			List<CatIndicador> resul1 = (List<CatIndicador>) super.executeFindQuery(consulta);
			if (resul1 != null && resul1.size()>0) {
				int id = resul1.get(0).getIdCatIndicador();
			
				System.out.println(consulta);
				// The value is quoted and tested with BETWEEN, which includes both ends. With
				// ranges 0–50 and 50–100, a valor of 50.0 falls in both, and the first row
				// returned supplies the calificacion.
				List<CatResulARiesgo> resul = (List<CatResulARiesgo>) super.executeFindQuery(
						"SELECT entidad FROM CatResulARiesgo entidad where entidad.catIndicador.idCatIndicador="+id+
						" and '"+valor+"'" +
						" between entidad.rangoInferior and entidad.rangoSuperior");
			
					if (resul != null && resul.size() > 0) {
						CatResulARiesgo entidad = resul.get(0);
						entidad.getCalificacion();
						calificacion=resul.get(0).getCalificacion();
					}
				
			}
			return calificacion;
	}

	/**
	 * Doubles single quotes so that indicator names or calificacion text containing an apostrophe
	 * stay inside their quoted literal.
	 */
	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}


}
