/*
 * Builds JPQL query strings for DocumentoCambio records and runs them through the executeFindQuery
 * and executeUpdateQuery helpers inherited from GenericDao, which is given the entity's class
 * name. Every read query left-join fetches the associated documento and then repeats the join as a
 * WHERE equality, so records without a documento are not returned. findByExample turns the set
 * fields of a sample into AND filters. findByIdDocumentoCambio returns a fresh empty instance
 * rather than null when nothing matches, and updateDocumentoCambio reports success only when
 * exactly one row changed.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IDocumentoCambioDAO;
import net.evdator.application.integration.entity.DocumentoCambio;
import net.evdator.common.gdao.GenericDao;

public class DocumentoCambioDAO extends GenericDao implements
		IDocumentoCambioDAO {
	public DocumentoCambioDAO() {
		super("net.evdator.application.integration.entity.DocumentoCambio");
	}
	/**
	 * A null sample returns an empty list without running a query. Numeric filters apply only when
	 * the value is positive, so 0 means any value. fecha is compared to a day-precision yyyy-MM-dd
	 * literal, so the time of day is dropped.
	 */
	@SuppressWarnings("unchecked")
	public List<DocumentoCambio> findByExample(DocumentoCambio entity) {
		String sql = "";
		if (entity == null) {
			return new ArrayList<DocumentoCambio>();
		}
		sql = "";
	    if(entity.getIdDocumentoCambio() != null && entity.getIdDocumentoCambio() > 0 )
		{
			sql = sql + " AND ent.idDocumentoCambio = "
					+ entity.getIdDocumentoCambio();
		}
	    if(entity.getNumeroDocumentoOriginal() != null && entity.getNumeroDocumentoOriginal() > 0 )
		{
			sql = sql + " AND ent.numeroDocumentoOriginal = "
					+ entity.getNumeroDocumentoOriginal();
		}
	    if(entity.getFecha() != null)
		{
			String fechaStr =  new java.text.SimpleDateFormat("yyyy-MM-dd").format(entity.getFecha()).toString();
			sql = sql + " AND ent.fecha = '"
					+ fechaStr+ "'";
		}
	    if(entity.getDocumento() != null && entity.getDocumento().getIdDocumento() != null ) 
		{
			sql = sql + " AND ent.documento.idDocumento = "
					+ entity.getDocumento().getIdDocumento(); 
		}
		 // Filters are placed after this fixed WHERE clause, which is why every fragment starts
		 // with AND. For example, a sample with only numeroDocumentoOriginal 7 produces '... WHERE
		 // entidaddocumento.idDocumento = ent.documento.idDocumento  AND
		 // ent.numeroDocumentoOriginal = 7'.
		 String condiciones = "left join fetch ent.documento entidaddocumento  "+ 
 " WHERE entidaddocumento.idDocumento = ent.documento.idDocumento ";
		 // With no filters both branches give the same query; the second branch only adds a space
		 // before the conditions.
		 if(sql == "")
		 {
			 sql = "Select ent From DocumentoCambio ent " +  condiciones;
		 }
		 else {
			 sql = "Select ent From DocumentoCambio ent "+ " " +  condiciones + sql;
		 }
		System.out.println("Ejecutando query : "+sql);
		return (List<DocumentoCambio>) super.executeFindQuery(sql);
	}
	@SuppressWarnings("unchecked")
	public List<DocumentoCambio> findAllDocumentoCambio()
	{
		List<DocumentoCambio> entidades = (List<DocumentoCambio>) super
				.executeFindQuery("select entidad from  DocumentoCambio entidad "
										        +  "left join fetch entidad.documento entidaddocumento  "+ 
 " WHERE entidaddocumento.idDocumento = entidad.documento.idDocumento "						);
		return entidades;
	}
	/**
	 * Only the first matching row is used. When there is no match, the new DocumentoCambio built
	 * above is returned, so callers must check its fields instead of testing for null.
	 */
	@SuppressWarnings("unchecked")
	public DocumentoCambio findByIdDocumentoCambio(Integer id)
	{ 
		DocumentoCambio entidad = new DocumentoCambio();
		List<DocumentoCambio>  entidades = (List<DocumentoCambio>) super
				.executeFindQuery("select entidad from DocumentoCambio entidad " + 
"left join fetch entidad.documento entidaddocumento " + " WHERE entidad.idDocumentoCambio = "
					+ id + " AND entidaddocumento.idDocumento = entidad.documento.idDocumento ");
		if(entidades.size() > 0)
		{
			entidad = entidades.get(0);
		}
		return entidad;
	}
	public void getAllDocumento(DocumentoCambio entidad)
	{
		 
	}
	@SuppressWarnings("unchecked")
	public boolean updateDocumentoCambio(DocumentoCambio entidad)
	{ 
		boolean result = false;
			// fecha must be non-null here, because SimpleDateFormat.format throws on null;
			// findByExample guards this case but this method does not.
			java.util.Date fecha = entidad.getFecha(); 
			String fechaStr =  new java.text.SimpleDateFormat("yyyy-MM-dd").format(fecha).toString();
			// Every column is rewritten, including the key, which is set to its own value. A
			// missing documento is written as the literal null. A result of 0 rows, for example an
			// unknown id, returns false.
			int res = super
				.executeUpdateQuery("UPDATE DocumentoCambio entidad SET "+
				 " entidad.idDocumentoCambio = "+entidad.getIdDocumentoCambio()+ " , " + 
				 " entidad.documento = "+(entidad.getDocumento() != null ? entidad.getDocumento().getIdDocumento() : null)+ " , " +
				 " entidad.numeroDocumentoOriginal = "+entidad.getNumeroDocumentoOriginal()+ " , " +
				 " entidad.fecha='"+ fechaStr + "'" +  "   "+
                    " WHERE entidad.idDocumentoCambio = " + entidad.getIdDocumentoCambio());
				if (res == 1) {
				result = true;
			} else {
				result = false;
			}
			
		return result;
	}
}
