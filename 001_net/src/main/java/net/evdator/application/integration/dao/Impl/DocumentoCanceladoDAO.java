/*
 * Reads and updates DocCancelado records by building JPQL strings and running them with
 * GenericDao's executeFindQuery and executeUpdateQuery. The record's composite id holds
 * idDocumento, fecha and estatus. Listing queries left-join fetch catMotCanDoc and documento and
 * repeat both joins as WHERE equalities, so a record is returned only when both associations are
 * present. Single-record lookups return a fresh empty DocCancelado instead of null when nothing
 * matches. borrarDocumentoCancelado does not delete the row; it only sets estatus to '1'. Both
 * update methods succeed only when exactly one row is affected.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IDocumentoCanceladoDAO;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.DocCancelado;
import net.evdator.common.gdao.GenericDao;

public class DocumentoCanceladoDAO extends GenericDao implements
		IDocumentoCanceladoDAO {
	public DocumentoCanceladoDAO() {
		super("net.evdator.application.integration.entity.DocCancelado");
	}
	/**
	 * getId() is read without a null check, so the sample must carry a non-null id object even
	 * when only documento or catMotCanDoc is used as a filter.
	 */
	@SuppressWarnings("unchecked")
	public List<DocCancelado> findByExample(DocCancelado entity) {
		String sql = "";
		if (entity == null) {
			return new ArrayList<DocCancelado>();
		}
		sql = "";
		if(entity.getId().getFecha() != null)
		{
			String fechaStr =  new java.text.SimpleDateFormat("yyyy-MM-dd").format(entity.getId().getFecha()).toString();
			sql = sql + " AND ent.id.fecha  ='"
					+ fechaStr+ "'";
		}
		// estatus is matched as a substring, so a value of 'A' matches any estatus that contains
		// A. An empty estatus adds no filter.
		if (entity.getId().getEstatus() != null
				&& !entity.getId().getEstatus().equals("")) {
			// Se duplican las comillas simples para que el valor no rompa la consulta
			sql = sql + " AND ent.id.estatus LIKE '%"
					+ entity.getId().getEstatus().replace("'", "''") + "%' ";

		}
		if(entity.getCatMotCanDoc() != null && entity.getCatMotCanDoc().getIdCatMotCanDoc() != null ) 
		{
			sql = sql + " AND ent.catMotCanDoc.idCatMotCanDoc = "
					+ entity.getCatMotCanDoc().getIdCatMotCanDoc(); 
		}
		if(entity.getDocumento() != null && entity.getDocumento().getIdDocumento() != null ) 
		{
			sql = sql + " AND ent.documento.idDocumento = "
					+ entity.getDocumento().getIdDocumento(); 
		}
		// Filters are appended after this clause, so each one begins with AND. For example, a
		// sample with only documento 12 ends with '... AND entidaddocumento.idDocumento =
		// ent.documento.idDocumento  AND ent.documento.idDocumento = 12'.
		String condiciones = "left join fetch ent.catMotCanDoc entidadcatMotCanDoc left join fetch ent.documento entidaddocumento  " + " WHERE entidadcatMotCanDoc.idCatMotCanDoc = ent.catMotCanDoc.idCatMotCanDoc "  +" AND entidaddocumento.idDocumento = ent.documento.idDocumento ";
		 if(sql == "")
		 {
			 sql = "Select ent From DocCancelado ent " + condiciones;
		 }
		 else {
			 sql = "Select ent From DocCancelado ent "+ " " + condiciones  + sql;
		 }
		System.out.println("Ejecutando query : "+sql);
		return (List<DocCancelado>) super.executeFindQuery(sql);
	}
	@SuppressWarnings("unchecked")
	public List<DocCancelado> findAllDocCancelado()
	{
		List<DocCancelado> entidades = (List<DocCancelado>) super
				.executeFindQuery("select entidad from  DocCancelado entidad left join fetch entidad.catMotCanDoc entidadcatMotCanDoc left join fetch entidad.documento entidaddocumento  "+ 
 " WHERE entidadcatMotCanDoc.idCatMotCanDoc = entidad.catMotCanDoc.idCatMotCanDoc "  +" AND entidaddocumento.idDocumento = entidad.documento.idDocumento ");
		return entidades;
	}
	/**
	 * Matches on idDocumento inside the composite id. This query has no fetch joins and no join
	 * conditions, so records lacking catMotCanDoc or documento are still found.
	 */
	@SuppressWarnings("unchecked")
	public DocCancelado findByIdDocCancelado(Integer id)
	{ 
		DocCancelado entidad = new DocCancelado();
		List<DocCancelado>  entidades = (List<DocCancelado>) super
				.executeFindQuery("select entidad from DocCancelado entidad Where entidad.id.idDocumento = "
					+ id +""
						);
		if(entidades.size() > 0)
		{
			entidad = entidades.get(0);
		}
		return entidad;
	}
	/**
	 * Matches through the documento association instead of the composite id. Like
	 * findByIdDocCancelado, it returns the first match or an empty instance.
	 */
	@SuppressWarnings("unchecked")
	public DocCancelado findByIdDocumento(Integer id)
	{ 
		DocCancelado entidad = new DocCancelado();
		List<DocCancelado>  entidades = (List<DocCancelado>) super
				.executeFindQuery("select entidad from DocCancelado entidad Where entidad.documento.idDocumento = "
					+ id +""
						);
		if(entidades.size() > 0)
		{
			entidad = entidades.get(0);
		}
		return entidad;
	}
	@SuppressWarnings("unchecked")
	public boolean updateDocCancelado(DocCancelado entidad)
	{ 
		boolean result = false;
			// The id's fecha must be non-null, because format throws on null.
			java.util.Date fecha = entidad.getId().getFecha(); 
			String fechaStr =  new java.text.SimpleDateFormat("yyyy-MM-dd").format(fecha).toString();
			String estatus = entidad.getId().getEstatus();
			// catMotCanDoc and documento are written as their ids, or as the literal null when
			// absent. Quotes in estatus are doubled, as in findByExample. The WHERE clause uses
			// the composite id's idDocumento, so true means exactly that record was updated.
			int res = super
				.executeUpdateQuery("UPDATE DocCancelado entidad SET "+
				 " entidad.catMotCanDoc = "+(entidad.getCatMotCanDoc() == null ? null : entidad.getCatMotCanDoc().getIdCatMotCanDoc())+ " , " + 
				 " entidad.documento = "+(entidad.getDocumento() == null ? null : entidad.getDocumento().getIdDocumento())+ " , " +
				 " entidad.id.fecha='"+ fechaStr + "'" + " ,  "+
				 " entidad.id.estatus = '"+(estatus == null ? null : estatus.replace("'", "''"))+ "'  " +
                    " WHERE entidad.id.idDocumento = " + entidad.getId().getIdDocumento());
				if (res == 1) {
				result = true;
			} else {
				result = false;
			}
			
		return result;
	}

	@SuppressWarnings("unchecked")
	public boolean borrarDocumentoCancelado(DocCancelado entidad)
	{ 
		boolean result = false;
			// Only estatus changes, to the constant '1'. The row stays in place, and true is
			// returned when exactly one row matched the idDocumento.
			int res = super
				.executeUpdateQuery("UPDATE DocCancelado entidad SET "+
                   " entidad.id.estatus = '"+ "1"            + "'   WHERE entidad.id.idDocumento = "
                    + entidad.getId().getIdDocumento());
				if (res == 1) {
				result = true;
			} else {
				result = false;
			}
			
		return result;
	}
	/**
	 * Same as findAllDocCancelado, with one more condition: the joined documento's estatus must be
	 * 0.
	 */
	@SuppressWarnings("unchecked")
	public List<DocCancelado> obtenerDocumentosCancelados()
	{
		List<DocCancelado> entidades = (List<DocCancelado>) super
				.executeFindQuery("select entidad from  DocCancelado entidad left join fetch entidad.catMotCanDoc entidadcatMotCanDoc left join fetch entidad.documento entidaddocumento  "+ 
 " WHERE entidadcatMotCanDoc.idCatMotCanDoc = entidad.catMotCanDoc.idCatMotCanDoc "  +" AND entidaddocumento.idDocumento = entidad.documento.idDocumento "  +" AND entidaddocumento.estatus = 0 ");
		return entidades;
	}
	
	/**
	 * Keeps cancellations whose documento belongs to the given creditoOtorgado and has
	 * catEstatusDoc 3. The documento's catEstatusDoc and creditoOtorgado are fetched as well.
	 * creditoOtorgado and its id must be non-null, because intValue() is called on the id.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<DocCancelado> obtenerDocumentosCancelados(CreditoOtorgado creditoOtorgado) {
		List<DocCancelado> entidades = (List<DocCancelado>) super
				.executeFindQuery("SELECT entidad FROM DocCancelado entidad " +
						"LEFT JOIN FETCH entidad.catMotCanDoc entidadCatMotCanDoc " +
						"LEFT JOIN FETCH entidad.documento entidadDocumento " +
						"LEFT JOIN FETCH entidadDocumento.catEstatusDoc entidadCatEstatusDoc " +
						"LEFT JOIN FETCH entidadDocumento.creditoOtorgado entidadCreditoOtorgado " +
						"WHERE entidadCatMotCanDoc.idCatMotCanDoc = entidad.catMotCanDoc.idCatMotCanDoc " +
						"AND entidadDocumento.idDocumento = entidad.documento.idDocumento " +
						"AND entidadCreditoOtorgado.idCreditoOtorgado = entidad.documento.creditoOtorgado.idCreditoOtorgado " +
						"AND entidadCatEstatusDoc.idCatEstatusDoc = entidad.documento.catEstatusDoc.idCatEstatusDoc " +
						"AND entidadCatEstatusDoc.idCatEstatusDoc = 3 "+
						"AND entidadCreditoOtorgado.idCreditoOtorgado = "+ creditoOtorgado.getIdCreditoOtorgado().intValue()+ "" );
		return entidades;
	}
}
