/*
 * HistDocumentoDAO builds JPQL text for HistDocumento records and runs it through the inherited
 * GenericDao helpers: a query-by-example search, a full listing, a lookup by id and a whole-row
 * update. All three reads use left join fetch on catBanco, catFormaPago and catEstatusDoc, so
 * those associations come back loaded with each record. Dates are written into the query as
 * 'yyyy-MM-dd' text, which compares by day only. The update goes straight to getEntityManager()
 * instead of the read helper and binds the three associations as parameters.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IHistDocumentoDAO;
import net.evdator.application.integration.entity.HistDocumento;
import net.evdator.common.gdao.GenericDao;

public class HistDocumentoDAO extends GenericDao implements IHistDocumentoDAO {

	public HistDocumentoDAO() {
		// Tells GenericDao, by fully qualified class name, which entity this DAO serves.
		super("net.evdator.application.integration.entity.HistDocumento");

	}

	@Override
	public List<HistDocumento> findByExample(HistDocumento entity) {
		
		String sql = "";
		if ( entity == null )
			return new ArrayList<HistDocumento>();

		sql = "";

		if ( ( entity.getIdHistDocumento() != null )
				&& ( entity.getIdHistDocumento() > 0 ) )
		{
			sql += " AND ent.idHistDocumento= " + entity.getIdHistDocumento();
		}

		if ( ( entity.getMonto() != null )
				&& ( entity.getMonto() > 0 ) )
		{
			sql += " AND ent.monto = " + entity.getMonto();
		}

		if ( entity.getFechaEntrega() != null )
		{
			// The time of day in the Date is dropped, so any record from the same calendar day
			// matches.
			String fechaEntregaStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaEntrega()).toString();
			sql += " AND ent.fechaEntrega = '" + fechaEntregaStr + "'";
		}

		if ( ( entity.getCaja() != null )
				&& ( entity.getCaja() > 0 ) )
		{
			sql += " AND ent.caja = " + entity.getCaja();
		}

		// The LIKE below wraps the value in % on both sides, so a partial account number matches
		// as a substring.
		if ( ( entity.getNumCtaBancaria() != null )
				&& ( !entity.getNumCtaBancaria().equals("") ) )
		{
			// single quotes are doubled so the value stays inside the JPQL literal
			sql += " AND ent.numCtaBancaria LIKE '%" + entity.getNumCtaBancaria().replace("'", "''") + "%' ";
		}

		if ( entity.getFechaEmision() != null )
		{
			String fechaEmisionStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaEmision()).toString();
			sql += " AND ent.fechaEmision = '" + fechaEmisionStr + "'";
		}

		if ( ( entity.getNumDocumento() != null )
				&& ( entity.getNumDocumento() > 0 ) )
		{
			sql += " AND ent.numDocumento = " + entity.getNumDocumento();
		}

		if ( entity.getFechaImpresion() != null )
		{
			String fechaImpresionStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaImpresion()).toString();
			sql += " AND ent.fechaImpresion = '" + fechaImpresionStr + "'";
		}

		if ( ( entity.getCatBanco() != null ) 
				&& ( entity.getCatBanco().getIdCatBanco() != null ) ) 
		{
			sql += " AND ent.catBanco.idCatBanco = " + entity.getCatBanco().getIdCatBanco();
		}

		if ( ( entity.getCatFormaPago() != null ) 
				&& ( entity.getCatFormaPago().getIdCatFormaPago() != null ) ) 
		{
			sql += " AND ent.catFormaPago.idCatFormaPago = " + entity.getCatFormaPago().getIdCatFormaPago();
		}

		if ( ( entity.getCatEstatusDoc() != null ) 
				&& ( entity.getCatEstatusDoc().getIdCatEstatusDoc() != null ) ) 
		{
			sql += " AND ent.catEstatusDoc.idCatEstatusDoc = " + entity.getCatEstatusDoc().getIdCatEstatusDoc();
		}

		// WHERE 1 = 1 lets every collected clause begin with AND, whether zero or many were added.
		String condiciones = "left join fetch ent.catBanco entidadcatBanco"
				+ " left join fetch ent.catFormaPago entidadcatFormaPago"
				+ " left join fetch ent.catEstatusDoc entidadcatEstatusDoc "
				+ "  WHERE 1 = 1 ";

		// When nothing was appended, sql still holds the same interned "" literal, so == is true;
		// both branches give the same query apart from one space.
		if ( sql == "" )
			sql = "Select ent From HistDocumento ent " + condiciones;
		else
			sql = "Select ent From HistDocumento ent  " + condiciones + sql;

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	
		}
	
	
	@Override
	public List<HistDocumento> findAllHistDocumento() {

		List<HistDocumento> 
		entidades = super.executeFindQuery("select entidad from "
				+ " HistDocumento entidad "
				+ "left join fetch entidad.catBanco entidadcatBanco"
				+ " left join fetch entidad.catFormaPago entidadcatFormaPago"
				+ " left join fetch entidad.catEstatusDoc entidadcatEstatusDoc "
				+ "  WHERE entidadcatBanco.idCatBanco = entidad.catBanco.idCatBanco "
				+ " AND entidadcatFormaPago.idCatFormaPago = entidad.catFormaPago.idCatFormaPago "
				+ " AND entidadcatEstatusDoc.idCatEstatusDoc = entidad.catEstatusDoc.idCatEstatusDoc "
				);

			return entidades;
	}

	@Override
	public HistDocumento findByIdHistDocumento(Integer id) {
		
		HistDocumento entidad = new HistDocumento();
		
		List<HistDocumento> 
		entidades = super.executeFindQuery("select entidad from HistDocumento entidad "
				+ "left join fetch entidad.catBanco entidadcatBanco"
				+ " left join fetch entidad.catFormaPago entidadcatFormaPago"
				+ " left join fetch entidad.catEstatusDoc entidadcatEstatusDoc "
				+ " WHERE entidad.idHistDocumento = " + id 
				+ " AND entidadcatBanco.idCatBanco = entidad.catBanco.idCatBanco " 
				+ " AND entidadcatFormaPago.idCatFormaPago = entidad.catFormaPago.idCatFormaPago "
				+ " AND entidadcatEstatusDoc.idCatEstatusDoc = entidad.catEstatusDoc.idCatEstatusDoc ");


		if ( entidades.size() > 0 )
			entidad = entidades.get(0);

		return entidad;
	}

	@Override
	public boolean updateHistDocumento(HistDocumento entidad ) {

		boolean result = false;

		Date fechaEntrega = entidad.getFechaEntrega();
		// A null date becomes the bare JPQL word null, which clears the column; otherwise it
		// becomes a quoted day string.
		String fechaEntregaStr = fechaEntrega == null ? "null" : "'" + new SimpleDateFormat("yyyy-MM-dd").format(fechaEntrega).toString() + "'";
		Date fechaEmision = entidad.getFechaEmision();
		String fechaEmisionStr = fechaEmision == null ? "null" : "'" + new SimpleDateFormat("yyyy-MM-dd").format(fechaEmision).toString() + "'";
		Date fechaImpresion = entidad.getFechaImpresion();
		String fechaImpresionStr = fechaImpresion == null ? "null" : "'" + new SimpleDateFormat("yyyy-MM-dd").format(fechaImpresion).toString() + "'";

		int res = getEntityManager().createQuery(
				"UPDATE HistDocumento entidad"
				+ " SET " 
				+ " entidad.idHistDocumento = " + entidad.getIdHistDocumento() +  " , "
				+ " entidad.catBanco = :catBanco , "
				+ " entidad.catFormaPago = :catFormaPago , "
				+ " entidad.catEstatusDoc = :catEstatusDoc , "
				+ " entidad.monto = " + entidad.getMonto() +  " , "
				+ " entidad.fechaEntrega=" + fechaEntregaStr + " ,  " 
				+ " entidad.caja = " + entidad.getCaja() +  " , "
				+ " entidad.numCtaBancaria = " + "'"
				+ ( entidad.getNumCtaBancaria() == null ? null : entidad.getNumCtaBancaria().replace("'", "''") ) + "' , "
				+ " entidad.fechaEmision=" + fechaEmisionStr + " ,  " 
				+ " entidad.numDocumento = " + entidad.getNumDocumento() +  " , "
				+ " entidad.fechaImpresion=" + fechaImpresionStr + "   " 
				+ " WHERE entidad.idHistDocumento = " + entidad.getIdHistDocumento()
				)
				.setParameter("catBanco", entidad.getCatBanco())
				.setParameter("catFormaPago", entidad.getCatFormaPago())
				.setParameter("catEstatusDoc", entidad.getCatEstatusDoc())
				.executeUpdate();

		// A result of 0 (no row with that id) or more than one both count as failure.
		if ( res == 1 )
			result = true;
		else
			result = false;

		return result;

	}

}
