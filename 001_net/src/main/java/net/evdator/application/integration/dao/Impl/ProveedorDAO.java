/*
 * Searches, reads and updates Proveedor records with JPQL strings run through GenericDao.
 * findByExample turns the set fields of a sample into filters, exact for numbers and substring
 * LIKE matches for text. buscarProveedor reuses it to fill the caller's own object from the first
 * match. escapeLiteral doubles single quotes in the free-text fields it is applied to before they
 * are placed inside a quoted literal.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IProveedorDAO;
import net.evdator.application.integration.entity.Proveedor;
import net.evdator.common.gdao.GenericDao;

public class ProveedorDAO extends GenericDao implements IProveedorDAO{

	public ProveedorDAO() {
		super("net.evdator.application.integration.entity.Proveedor");
	}

	public List<Proveedor> findByExample(Proveedor entity) {

		String sql="";
		// A null sample returns an empty list without querying.
		if(entity==null){
			return new ArrayList<Proveedor>();
		}
		
		sql="";
		// An id of 0 or less is not used as a filter.
		if(entity.getIdProveedor()!=null && entity.getIdProveedor().intValue()>0)
			sql=sql+" AND ent.idProveedor = "
		+ entity.getIdProveedor();
		
		// Text criteria match anywhere in the column, so razonSocial "SA" becomes LIKE '%SA%' and
		// also finds "CASA".
		if(entity.getRazonSocial()!=null && !entity.getRazonSocial().equals(""))
			sql=sql+" AND ent.razonSocial LIKE '%"
		+ escapeLiteral(entity.getRazonSocial()) + "%' ";
		
		if(entity.getGiro()!=null && !entity.getGiro().equals(""))
			sql=sql+" AND ent.giro LIKE '%"
		+ escapeLiteral(entity.getGiro()) +  "%' ";
		
		if(entity.getCodigoPostal()!= null && !entity.equals(""))
			sql=sql+" AND ent.codigoPostal = "
		+ entity.getCodigoPostal();
		
		if(entity.getRfc()!= null && !entity.getRfc().equals(""))
			sql=sql+" AND ent.rfc LIKE '%"
		+ entity.getRfc() +  "%' ";
		
		if(entity.getRepresenta()!=null && !entity.getRepresenta().equals(""))
			sql=sql+" AND ent.representa LIKE '%"
		+ escapeLiteral(entity.getRepresenta())+ "%' ";
		
		if(entity.getTelefono()!= null && !entity.getTelefono().equals(""))
			sql=sql+" AND ent.telefono LIKE '%"
		+ entity.getTelefono() +  "%' ";
		
		if(entity.getEmail()!=null && !entity.getEmail().equals(""))
			sql=sql+" AND ent.email LIKE '%"
		+ entity.getEmail() +  "%' ";
		
		if(entity.getCalle()!= null && !entity.getCalle().equals(""))
			sql=sql+" AND ent.calle LIKE '%"
		+ escapeLiteral(entity.getCalle()) + "%' ";
		
		// The identity test holds only while no clause was appended. The always-true
		// idProveedor=ent.idProveedor condition gives the appended clauses, which all start with
		// AND, something to attach to.
		if( sql == "" )
			sql = "Select ent From Proveedor ent";
		else
			sql = "Select ent From Proveedor ent"
				+ " WHERE ent.idProveedor=ent.idProveedor " + sql;
		
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	public List<Proveedor> findAllProveedor() {
		List<Proveedor> entidades = super.executeFindQuery("select entidad from  Proveedor entidad "
				);
			return entidades;
	}

	/**
	 * No match yields a fresh, empty Proveedor rather than null; several matches yield the first.
	 */
	public Proveedor findByIdProveedor(Integer id) {
			Proveedor entidad=new Proveedor();
			List<Proveedor> entidades  = super.executeFindQuery("select entidad from Proveedor entidad " +
					" WHERE entidad.idProveedor = " + id);
			if( entidades.size() > 0 ){
					entidad = entidades.get(0);
			}
			return entidad;
	}

	/**
	 * Overwrites every column of the record with the given id; returns true only when exactly one
	 * row changed.
	 */
	public boolean updateProveedor(Proveedor entidad) {

		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE Proveedor entidad SET " +
				" entidad.idProveedor = " + entidad.getIdProveedor() + " , " +
				" entidad.razonSocial = '" + escapeLiteral(entidad.getRazonSocial()) + "' , " +
				" entidad.giro = '" + escapeLiteral(entidad.getGiro()) + "' , " +
				" entidad.codigoPostal = " + entidad.getCodigoPostal() + " , " +
				" entidad.rfc = '" + entidad.getRfc() + "' , " +
				" entidad.representa = '" + escapeLiteral(entidad.getRepresenta()) + "' , " +
				" entidad.telefono = '" + entidad.getTelefono() + "' , " +
				" entidad.email = '" + entidad.getEmail() + "' , " +
				" entidad.calle = '" + escapeLiteral(entidad.getCalle()) + "'  " +
				" WHERE entidad.idProveedor = " + entidad.getIdProveedor());
		if( res == 1 ){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	@Override
	public void buscarProveedor(Proveedor entidad) {
		List<Proveedor> entidades = findByExample(entidad);
		if(entidades.size()>0)
			org.springframework.beans.BeanUtils.copyProperties(entidades.get(0), entidad);
	}

	/**
	 * Null passes through unchanged; Casa D'Or becomes Casa D''Or, which the query language reads
	 * as one quote inside the literal.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
