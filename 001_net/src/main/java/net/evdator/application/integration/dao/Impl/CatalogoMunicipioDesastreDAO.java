/*
 * Reads, updates and soft-deletes CatMunDesastre rows, each tied to a municipality by the
 * composite key idCatEntidadFed plus idCatDelMunicipio and carrying a fecha and a comprobante.
 * Lookups build HQL that keeps only eliminado '0' rows, and the list queries fetch the
 * municipality and its federal entity in the same query. Deletion sets eliminado to '1', so later
 * finds skip the row. updateCatMunDesastre overwrites the key, comprobante and fecha of one row
 * chosen by idMunDesastre.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMunicipioDesastreDAO;
import net.evdator.application.integration.entity.CatMunDesastre;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class CatalogoMunicipioDesastreDAO extends GenericDao implements ICatalogoMunicipioDesastreDAO {

	public CatalogoMunicipioDesastreDAO() {
		super("net.evdator.application.integration.entity.CatMunDesastre");
	}

	@Override
	public List<Object> findByExample(Object object) {
		CatMunDesastre entity = (CatMunDesastre)object;
		String sql="";
		
		sql=" ent.eliminado = '0' ";
		
		
		if(entity.getCatDelMunicipio() != null && entity.getCatDelMunicipio().getId() != null && entity.getCatDelMunicipio().getId().getIdCatDelMunicipio() != null && entity.getCatDelMunicipio().getId().getIdCatDelMunicipio() > 0 && !sql.equals("")){
			sql += " AND ent.catDelMunicipio.id.idCatDelMunicipio = " + entity.getCatDelMunicipio().getId().getIdCatDelMunicipio();
		} else if(entity.getCatDelMunicipio() != null && entity.getCatDelMunicipio().getId() != null && entity.getCatDelMunicipio().getId().getIdCatDelMunicipio() != null && entity.getCatDelMunicipio().getId().getIdCatDelMunicipio() > 0 && sql.equals("")){
			sql += " ent.catDelMunicipio.id.idCatDelMunicipio = " + entity.getCatDelMunicipio().getId().getIdCatDelMunicipio();
		}
		
		if(entity.getCatDelMunicipio() != null && entity.getCatDelMunicipio().getId() != null && entity.getCatDelMunicipio().getId().getIdCatEntidadFed() != null && !entity.getCatDelMunicipio().getId().getIdCatEntidadFed().equals("") && !sql.equals("")){
			sql += " AND ent.catDelMunicipio.id.idCatEntidadFed = '" + String.valueOf(entity.getCatDelMunicipio().getId().getIdCatEntidadFed()).replace("'", "''")+"'";
		} else if(entity.getCatDelMunicipio() != null && entity.getCatDelMunicipio().getId() != null && entity.getCatDelMunicipio().getId().getIdCatEntidadFed() != null && !entity.getCatDelMunicipio().getId().getIdCatEntidadFed().equals("") && sql.equals("")){
			sql += " ent.catDelMunicipio.id.idCatEntidadFed = '" + String.valueOf(entity.getCatDelMunicipio().getId().getIdCatEntidadFed()).replace("'", "''")+"'";
		}
		
		if(entity.getFecha() != null && !sql.equals("")){
			// The date is compared as the quoted string that DateToString.ChangeToDate returns for
			// it.
			String fecha = DateToString.ChangeToDate(entity.getFecha());
			sql += " AND ent.fecha = '" + fecha+"'";
		} else if(entity.getFecha() != null && sql.equals("")){
			String fecha = DateToString.ChangeToDate(entity.getFecha());
			sql += " ent.fecha = '" + fecha+"'";
		}
		
		if(entity.getComprobante() != null && !entity.getComprobante().equals("") && !sql.equals("")){
			sql += " AND ent.comprobante = '" + String.valueOf(entity.getComprobante()).replace("'", "''")+"' ";
		} else if(entity.getComprobante() != null && !entity.getComprobante().equals("") && sql.equals("")){
			sql += " ent.comprobante = '" + String.valueOf(entity.getComprobante()).replace("'", "''")+"' ";
		}
		
		if (sql.equals("")) {
			sql = "Select ent "   +
				  "From CatMunDesastre ent " +
				  "left join fetch  ent.catDelMunicipio entidadFed  left join fetch  entidadFed.catEntidadFed entFed  WHERE " +
				  "entidadFed.id.idCatEntidadFed = ent.catDelMunicipio.id.idCatEntidadFed " +
				  "and entidadFed.id.idCatDelMunicipio = ent.catDelMunicipio.id.idCatDelMunicipio " +
				  "and entFed.idCatEntidadFed = ent.catDelMunicipio.catEntidadFed.idCatEntidadFed " +
				  "and ent.eliminado='0'";
		} else {
			// When filters exist, the municipality and its federal entity are still fetched
			// through the left joins, but the join equalities used in the other branch are not
			// repeated.
			sql = "Select ent " +
				"From CatMunDesastre ent " +
				" left join fetch  ent.catDelMunicipio entidadFed  left join fetch  entidadFed.catEntidadFed entFed "+
				"Where "
					+ sql;
		}
		// Logs the final HQL to standard output before running it.
		System.out.println("Ejecutando query : "+sql);
		return super.executeFindQuery(sql);
	}
	
	/**
	 * Lists all undeleted rows with the municipality and federal entity loaded; the WHERE
	 * equalities on the joined aliases also leave out rows whose municipality or federal entity is
	 * missing.
	 */
	public List<CatMunDesastre> findAllCatMunDesastre()  {
		List<CatMunDesastre> entidades = (List<CatMunDesastre>) super.executeFindQuery("select entidad from CatMunDesastre entidad"+
				 " left join fetch  entidad.catDelMunicipio entidadFed  left join fetch  entidadFed.catEntidadFed entFed WHERE " +
				 "entidadFed.id.idCatEntidadFed = entidad.catDelMunicipio.id.idCatEntidadFed " +
				 "and entidadFed.id.idCatDelMunicipio = entidad.catDelMunicipio.id.idCatDelMunicipio " +
				 "and entFed.idCatEntidadFed = entidad.catDelMunicipio.catEntidadFed.idCatEntidadFed " +
				 "and entidad.eliminado='0'");
		return entidades;
	}
	
	public CatMunDesastre findByIdCatMunDesastre(Integer id)  {
		List<CatMunDesastre> entidades = (List<CatMunDesastre>) super.executeFindQuery("select entidad from CatMunDesastre entidad WHERE entidad.eliminado='0' AND entidad.idMunDesastre = " + id);
		// Null when no undeleted row has this idMunDesastre.
		CatMunDesastre entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}
	
	public boolean deleteCatMunDesastre(CatMunDesastre entidad)  {
		boolean result = false;
		// True only when exactly one row changes; an id that is already deleted or unknown gives
		// false.
		int res = super.executeUpdateQuery("UPDATE CatMunDesastre entidad SET entidad.eliminado = '1' WHERE entidad.idMunDesastre = "
				+ entidad.getIdMunDesastre() + " AND entidad.eliminado = '0'");
		if(res==1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}
	
	public boolean updateCatMunDesastre(CatMunDesastre entidad)  {
		boolean result = false;
		Date fecha=entidad.getFecha();
		// fecha must be set, because it is formatted as a four-digit year, two-digit month and
		// two-digit day joined by hyphens and then embedded as a quoted literal.
		SimpleDateFormat formateador = new SimpleDateFormat("yyyy-MM-dd");
        String fechaStr=formateador.format(fecha).toString();
		// Overwrites the municipality key, comprobante and fecha of the row with this
		// idMunDesastre without checking eliminado, so a deleted row can also be changed. The
		// municipality and its id must be non-null. The method returns true only when exactly one
		// row was updated.
		int res = super.executeUpdateQuery("UPDATE CatMunDesastre entidad SET "
				+ " entidad.catDelMunicipio.id.idCatEntidadFed = '" + String.valueOf(entidad.getCatDelMunicipio().getId().getIdCatEntidadFed()).replace("'", "''")+"'"
				+ " ,entidad.catDelMunicipio.id.idCatDelMunicipio =" + entidad.getCatDelMunicipio().getId().getIdCatDelMunicipio()
				+ " ,entidad.comprobante='"+String.valueOf(entidad.getComprobante()).replace("'", "''")+"'"
				+ " ,entidad.fecha='"+(fechaStr)+"'"
				+" WHERE entidad.idMunDesastre = "+entidad.getIdMunDesastre());
		if(res==1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	
}
