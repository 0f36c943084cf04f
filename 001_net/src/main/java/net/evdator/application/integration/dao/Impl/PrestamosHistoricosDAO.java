/*
 * Reads and updates HistorialCred credit-history records together with their credit and their
 * origin and destination holders. findByExample builds a JPQL filter from the set fields of a
 * sample, placing AND only between clauses, and picks one of two fetch-join prefixes depending on
 * whether any filter was produced. The lookup by id and the full listing use fixed queries that
 * fetch all three associations, and updateHistorialCred writes every field back by id. Everything
 * runs through GenericDao's executeFindQuery and executeUpdateQuery.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IPrestamosHistoricosDAO;
import net.evdator.application.integration.entity.HistorialCred;
import net.evdator.common.gdao.GenericDao;

public class PrestamosHistoricosDAO extends GenericDao implements IPrestamosHistoricosDAO{

	public PrestamosHistoricosDAO() {
		super("net.evdator.application.integration.entity.HistorialCred");
	}

	public List<HistorialCred> findByExample(HistorialCred entity) {

		String sql="";
		if(entity==null){
			return new ArrayList<HistorialCred>();
		}
		
		sql="";
		// Each criterion checks whether sql is still empty: the first one that applies is written
		// without AND, every later one with a leading AND. Example: credit 7 and destination
		// holder 40 give " ent.creditoOtorgado.idCreditoOtorgado = 7 AND
		// ent.derechohabienteByNumRenrivanDestino.numRenrivan = 40".
		if(entity.getIdHistorialCred()!=null&&entity.getIdHistorialCred().intValue()>0 && !sql.equals("") )	{
			sql=sql+" AND ent.idHistorialCred = " + entity.getIdHistorialCred() ;
		}else if( entity.getIdHistorialCred()!=null&&entity.getIdHistorialCred().intValue()>0 && sql.equals("")){
			sql= sql + " ent.idHistorialCred = " + entity.getIdHistorialCred();
		}

		if(entity.getFecha() != null && !sql.equals("")){
			 	// Dates are compared as yyyy-MM-dd text inside single quotes.
			 	String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFecha()).toString();
				sql=sql+" AND ent.fecha = " + "'"	+ fechaStr + "'" ;
		}
		else if( entity.getFecha() != null && sql.equals("")){
			String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFecha()).toString();
			sql= sql + " ent.fecha = " +  "'"	+ fechaStr + "'" ;
		}

		// An associated object whose key is null adds nothing, so the next criterion still sees an
		// empty sql and omits AND.
		if(entity.getCreditoOtorgado()!=null && !sql.equals("")){			
			if(entity.getCreditoOtorgado().getIdCreditoOtorgado()!= null)
				sql=sql+" AND ent.creditoOtorgado.idCreditoOtorgado = " + entity.getCreditoOtorgado().getIdCreditoOtorgado();
		}
		else if( entity.getCreditoOtorgado() != null && sql.equals("")  ){
			if(entity.getCreditoOtorgado().getIdCreditoOtorgado()!= null)
				sql=sql + " ent.creditoOtorgado.idCreditoOtorgado = " + entity.getCreditoOtorgado().getIdCreditoOtorgado();			
		}

		if(entity.getDerechohabienteByNumRenrivanDestino() != null && !sql.equals("") ){
			if(entity.getDerechohabienteByNumRenrivanDestino().getNumRenrivan() != null)
				sql=sql+" AND ent.derechohabienteByNumRenrivanDestino.numRenrivan = " + entity.getDerechohabienteByNumRenrivanDestino().getNumRenrivan();
		}
		else if( entity.getDerechohabienteByNumRenrivanDestino() != null && sql.equals("") ){
			if(entity.getDerechohabienteByNumRenrivanDestino().getNumRenrivan() != null)
				sql=sql + " ent.derechohabienteByNumRenrivanDestino.numRenrivan = " + entity.getDerechohabienteByNumRenrivanDestino().getNumRenrivan();			
		}

		if(entity.getDerechohabienteByNumRenrivanOrigen() != null && !sql.equals("") ){
			if(entity.getDerechohabienteByNumRenrivanOrigen().getNumRenrivan() != null)
				sql=sql+" AND ent.derechohabienteByNumRenrivanOrigen.numRenrivan = " + entity.getDerechohabienteByNumRenrivanOrigen().getNumRenrivan();
		}
		else if( entity.getDerechohabienteByNumRenrivanOrigen() != null && sql.equals("") ){
			if(entity.getDerechohabienteByNumRenrivanOrigen().getNumRenrivan() != null)
				sql=sql + " ent.derechohabienteByNumRenrivanOrigen.numRenrivan = " + entity.getDerechohabienteByNumRenrivanOrigen().getNumRenrivan();			
		}

		// Used only when no filter was set: besides fetching the three associations, it keeps only
		// records whose credit and both holders are present.
		String condiciones ="left join fetch ent.creditoOtorgado entidadcreditoOtorgado "+
		"left join fetch ent.derechohabienteByNumRenrivanDestino entidadderechohabienteByNumRenrivanDestino "+
		"left join fetch ent.derechohabienteByNumRenrivanOrigen entidadderechohabienteByNumRenrivanOrigen  "+
		"WHERE entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado  "+
		"AND entidadderechohabienteByNumRenrivanDestino.numRenrivan = ent.derechohabienteByNumRenrivanDestino.numRenrivan  "+
		"AND entidadderechohabienteByNumRenrivanOrigen.numRenrivan = ent.derechohabienteByNumRenrivanOrigen.numRenrivan ";
		
		// Used when filters exist; it ends with WHERE so the first filter, which has no AND,
		// follows directly, and the association equalities are not added here.
		String condiciones2 ="left join fetch ent.creditoOtorgado entidadcreditoOtorgado "+
				"left join fetch ent.derechohabienteByNumRenrivanDestino entidadderechohabienteByNumRenrivanDestino "+
				"left join fetch ent.derechohabienteByNumRenrivanOrigen entidadderechohabienteByNumRenrivanOrigen  WHERE";

		// The identity test is true only while sql is still the untouched empty literal, since any
		// appended clause produces a new string.
		if( sql == "" ){
			sql = "Select ent From HistorialCred ent " + condiciones;
		}else{
			sql = "Select ent From HistorialCred ent  " + condiciones2
			+ sql;
		}
		
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	/**
	 * Lists all records with the three associations fetched, keeping only those where all three
	 * are present.
	 */
	public List<HistorialCred> findAllHistorialCred() {
		List<HistorialCred> entidades = super.executeFindQuery("select entidad from  HistorialCred entidad "
		+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado "
		+ "left join fetch entidad.derechohabienteByNumRenrivanDestino entidadderechohabienteByNumRenrivanDestino "
		+ "left join fetch entidad.derechohabienteByNumRenrivanOrigen entidadderechohabienteByNumRenrivanOrigen   "
		+ "WHERE entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado  "	
		+ "AND entidadderechohabienteByNumRenrivanDestino.numRenrivan = entidad.derechohabienteByNumRenrivanDestino.numRenrivan  "	
		+ "AND entidadderechohabienteByNumRenrivanOrigen.numRenrivan = entidad.derechohabienteByNumRenrivanOrigen.numRenrivan "	);
			return entidades;
	}

	/**
	 * Never returns null: no match gives a fresh, empty HistorialCred, and several matches give
	 * the first.
	 */
	public HistorialCred findByIdHistorialCred(Integer id) {
			HistorialCred entidad=new HistorialCred();
			List<HistorialCred> entidades  = super.executeFindQuery("select entidad "
					+ "from HistorialCred entidad "
					+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado "
					+ "left join fetch entidad.derechohabienteByNumRenrivanDestino entidadderechohabienteByNumRenrivanDestino "
					+ "left join fetch entidad.derechohabienteByNumRenrivanOrigen entidadderechohabienteByNumRenrivanOrigen "
					+ " WHERE entidad.idHistorialCred = " +id
					+ " AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado "
					+ " AND entidadderechohabienteByNumRenrivanDestino.numRenrivan = entidad.derechohabienteByNumRenrivanDestino.numRenrivan "
					+ " AND entidadderechohabienteByNumRenrivanOrigen.numRenrivan = entidad.derechohabienteByNumRenrivanOrigen.numRenrivan ");
			if( entidades.size() > 0 ){
					entidad = entidades.get(0);
			}
			return entidad;
	}

	/**
	 * Requires fecha, the credit and both holders to be non-null, since all are dereferenced to
	 * build the statement. Associations are set from their key values; returns true only when
	 * exactly one row changed.
	 */
	public boolean updateHistorialCred(HistorialCred entidad) {
		boolean result = false;

		 	Date fecha = entidad.getFecha();
		 	String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(fecha).toString();

		int res = super.executeUpdateQuery("UPDATE HistorialCred entidad SET " +
				" entidad.creditoOtorgado = " + entidad.getCreditoOtorgado().getIdCreditoOtorgado() + " , " +
				" entidad.derechohabienteByNumRenrivanDestino = " + entidad.getDerechohabienteByNumRenrivanDestino().getNumRenrivan() + " , " +
				" entidad.derechohabienteByNumRenrivanOrigen = " + entidad.getDerechohabienteByNumRenrivanOrigen().getNumRenrivan() + " , " +
				" entidad.fecha='" + fechaStr + "'   " +
				" WHERE entidad.idHistorialCred = " + entidad.getIdHistorialCred());
		if( res == 1 ){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

}
