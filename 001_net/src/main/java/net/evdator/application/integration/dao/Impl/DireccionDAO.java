/*
 * Finds Direccion records with JPQL assembled from whichever filters are set, each clause appended
 * with its own leading AND. findByExample filters on the address's own fields. buscarDireccion
 * reaches addresses through the Derechohabiente linked by DhDireccion. When no filter is set, both
 * return every address.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IDireccionDAO;
import net.evdator.application.integration.entity.Direccion;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

/**
 * 
 * Objeto de acceso a datos para entidad Direccion
 *
 */
public class DireccionDAO extends GenericDao implements IDireccionDAO  {

	public DireccionDAO() {
		super("net.evdator.application.integration.entity.Direccion");
	}

	/**
	 * A null example gives an empty list. Ids match exactly, while calle, numExt and numInt match
	 * anywhere inside the stored value through LIKE '%...%'.
	 */
	@SuppressWarnings("unchecked")
	public List<Direccion> findByExample(Direccion entity) {
		String sql = "";
		if (entity == null)
			return new ArrayList<Direccion>();
		
		// Single quotes are doubled so the values stay inside the literals
		sql = "";
		if(entity.getIdDireccion() != null && entity.getIdDireccion() > 0)
			sql += " AND ent.idDireccion = "+entity.getIdDireccion();
		if(entity.getCalle() != null && !entity.getCalle().equals(""))
			sql += " AND ent.calle LIKE '%"+entity.getCalle().replace("'", "''")+"%' ";
		if(entity.getNumExt() != null && !entity.getNumExt().equals(""))
			sql += " AND ent.numExt LIKE '%"+entity.getNumExt().replace("'", "''")+"%' ";
		if(entity.getNumInt() != null && !entity.getNumInt().equals(""))
			sql += " AND ent.numInt LIKE '%"+entity.getNumInt().replace("'", "''")+"%' ";
		if(entity.getCatColonia() != null && entity.getCatColonia().getIdCatColonia() != null)
			sql += " AND ent.catColonia.idCatColonia = "+entity.getCatColonia().getIdCatColonia();

		if(sql == "")
			sql =  "Select ent From Direccion ent";
		else{
			// Every clause begins with " AND ", so the first AND found is always that leading one.
			// For example, " AND ent.idDireccion = 5 AND ..." becomes "   ent.idDireccion = 5 AND
			// ...".
			sql = sql.replaceFirst("AND", " ");
			sql =  "Select ent From Direccion ent WHERE  "+sql;
		}

		Log.info("Ejecutando query : "+sql);
		return super.executeFindQuery(sql); 
	}
	
	/**
	 * Matches the person fields exactly, not by pattern. The joins to Derechohabiente and
	 * DhDireccion and the colonia condition are only added when a filter exists. The filter
	 * clauses then follow condiciones directly, because each one carries its own AND.
	 */
	@SuppressWarnings("unchecked")
	public List<Direccion> buscarDireccion(Integer numRenrivan, String aPaterno,
			String aMaterno, String nombre, String rfc, String curp) {
		String sql = "";
		if(numRenrivan != null && numRenrivan > 0)
			sql += " AND dh.numRenrivan = "+numRenrivan;
		// Single quotes are doubled so the values stay inside the literals
		if(aPaterno != null && !aPaterno.equals(""))
			sql += " AND dh.primerApellido = '"+aPaterno.replace("'", "''")+"'";
		if(aMaterno != null && !aMaterno.equals(""))
			sql += " AND dh.segundoApellido = '"+aMaterno.replace("'", "''")+"'";
		if(nombre != null && !nombre.equals(""))
			sql += " AND dh.nombre = '"+nombre.replace("'", "''")+"'";
		if(rfc != null && !rfc.equals(""))
			sql += " AND dh.rfc = '"+rfc.replace("'", "''")+"'";
		if(curp != null && !curp.equals(""))
			sql += " AND dh.curp = '"+curp.replace("'", "''")+"'";
		
	    String condiciones = " left join fetch ent.catColonia colonia  WHERE colonia.idCatColonia = ent.catColonia.idCatColonia "
	      + " AND dh.id.numRenrivan = dhDir.derechohabiente.numRenrivan " + " AND dhDir.id.idDireccion = ent.idDireccion";
		if(sql == "")
			sql =  "Select ent From Direccion ent left join fetch ent.catColonia colonia";
		else
			sql =  "Select ent From Direccion ent , Derechohabiente dh, DhDireccion dhDir " 
				+ condiciones + sql;
		  
		System.out.println("Ejecutando query : "+sql);
		return super.executeFindQuery(sql); 
	}

}
