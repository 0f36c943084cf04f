/*
 * Queries and soft-deletes CatExcepcionDif rows through GenericDao. findByExample uses a
 * StringBuilder to filter live rows (eliminado '0') by the example's pagaduria composite id,
 * quincena and diferimiento, then prepends the SELECT. findById returns null when nothing matches,
 * and delete reports whether exactly one row was flagged.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoExcepcionDiferimientoDAO;
import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.common.gdao.GenericDao;

/**
 * The Class CatalogoExcepcionDiferimientoDAO.
 */
public class CatalogoExcepcionDiferimientoDAO extends GenericDao implements ICatalogoExcepcionDiferimientoDAO {
	
	/**
	 * Constructor.
	 */
	public CatalogoExcepcionDiferimientoDAO(){
		super("net.evdator.application.integration.entity.CatExcepcionDif");
	}
	
	@Override
	public List<CatExcepcionDif> findByExample(CatExcepcionDif object) {
		if(object == null)
			return new ArrayList<CatExcepcionDif>();
		
		CatExcepcionDif entity = object;
		// Starting with the live-row condition lets every optional filter below be appended with a
		// leading AND.
		StringBuilder sql = new StringBuilder(" ent.eliminado = '0' ");
		
		// A non-null getCatPagaduria() is the only guard here; getId() and getIdCatPagaduria()
		// must also be non-null, or this line throws NullPointerException.
		if(null != entity.getCatPagaduria() && !entity.getCatPagaduria().getId().getIdCatPagaduria().equals("") ){
			sql.append(" AND ent.catPagaduria.id.idCatPagaduria = '" ).append( entity.getCatPagaduria().getId().getIdCatPagaduria().replace("'", "''")).append("'");
		}
		
		// getIdCatRamo() is compared with > 0, so a ramo of 0 or less adds no ramo filter.
		if(null != entity.getCatPagaduria() && entity.getCatPagaduria().getId().getIdCatRamo() > 0){
				sql.append(" AND ent.catPagaduria.id.idCatRamo = " ).append( entity.getCatPagaduria().getId().getIdCatRamo());
		}
		if(null != entity.getQuincena() ){
			if(entity.getQuincena().intValue() > 0 ){
				sql.append(" AND ent.quincena = " ).append( entity.getQuincena());
			}
		}	
		if(null != entity.getDiferimiento() ){
			if(entity.getDiferimiento().intValue() > 0 ){
				sql.append(" AND ent.diferimiento = " ).append( entity.getDiferimiento());
			}
		}
		
		// The SELECT is inserted at position 0 once all conditions are known; the WHERE keyword
		// relies on the leading space of the first condition.
		sql.insert(0, "SELECT ent FROM CatExcepcionDif ent WHERE");
		return super.executeFindQuery(sql.toString());
	}
	
	@Override
	public List<CatExcepcionDif> findAll() {
		List<CatExcepcionDif> entidades = super.executeFindQuery("SELECT entidad FROM CatExcepcionDif entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
	
	@Override
	public CatExcepcionDif findById(Integer id) {
		List<CatExcepcionDif> entidades = super.executeFindQuery("SELECT entidad FROM CatExcepcionDif entidad WHERE entidad.eliminado='0' AND entidad.idCatExcepcionDif = "+id);
		CatExcepcionDif entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}
	
	@Override
	public boolean delete(CatExcepcionDif entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CatExcepcionDif entidad SET entidad.eliminado = '1' WHERE entidad.idCatExcepcionDif = "+entidad.getIdCatExcepcionDif()+" AND entidad.eliminado = '0'");
		if(res ==  1){
			result = true;
		}else{
			result = false;
		}
		return result;
	}
	
}
