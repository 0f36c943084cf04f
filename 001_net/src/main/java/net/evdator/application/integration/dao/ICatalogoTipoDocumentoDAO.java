package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoDoc;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoTipoDocumentoDAO extends IGenericDao {

	public List<Object> findByExample(final Object catTipoDoc);
	
	/**
	 * Borra un tipo de documento.
	 * @param borrarTipoDoc TipoDoc a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTipoDoc(CatTipoDoc borrarTipoDoc);
	
	public CatTipoDoc findByIdCatTipoDoc(Integer id);
	
	public List<CatTipoDoc> findAllCatTipoDoc(); 
	
	
	/**
	 * Returns a boolean rather than the matching record, so callers get only a flag back.
	 */
	public boolean findDuplicate(final Object catTipoDoc);
}
