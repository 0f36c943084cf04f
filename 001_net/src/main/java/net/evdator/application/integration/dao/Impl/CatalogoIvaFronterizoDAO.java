/*
 * Manages CatIvaFronterizo rows, which link a postal code and federal entity to a tipo IVA,
 * through GenericDao's JPQL helpers. These rows have no eliminado flag, so the finders return
 * every row and deletion is a real DELETE with a bound parameter. findByExample adds one AND
 * clause per set field of a probe entity. buscarTipoIva reuses it with only the postal code set to
 * resolve the IVA type, falling back to "N". updateCatIvaFronterizo rewrites the tipo IVA across
 * the whole table.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoIvaFronterizoDAO;
import net.evdator.application.integration.entity.CatIvaFronterizo;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class CatalogoIvaFronterizoDAO extends GenericDao implements
		ICatalogoIvaFronterizoDAO {

	public CatalogoIvaFronterizoDAO() {
		super("net.evdator.application.integration.entity.CatIvaFronterizo");
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Object> findByExample(Object object) {
		CatIvaFronterizo entity = (CatIvaFronterizo) object;
		String sql = "";

		if (entity == null) {
			return new ArrayList<>();
		}
		// A condition true for every row, used as the base so each optional filter can begin with
		// AND.
		sql = " ent.idIvaFronterizo = ent.idIvaFronterizo ";

		if (entity.getIdIvaFronterizo() != null
				&& entity.getIdIvaFronterizo().intValue() > 0) {
			sql += " AND ent.idIvaFronterizo = " + entity.getIdIvaFronterizo();
		}
		// Related catalogs are matched by their id, so only the id of the probe relation matters,
		// not its other fields.
		if (entity.getCatTipoIva() != null) {
			sql += " AND ent.catTipoIva.idCatTipoIva = " + entity.getCatTipoIva().getIdCatTipoIva();
		}
		if (entity.getCatEntidadFed() != null) {
			sql += " AND ent.catEntidadFed.idCatEntidadFed = " + entity.getCatEntidadFed().getIdCatEntidadFed();
		}
		if (entity.getCodigoPostalIva() != null
				&& entity.getCodigoPostalIva().intValue() > 0) {
			sql += " AND ent.codigoPostalIva = " + entity.getCodigoPostalIva();
		}
		// The date filter is an exact match against the quoted text from
		// DateToString.ChangeToDate.
		if (entity.getFechaActualIva() != null) {
			sql += " AND ent.fechaActualIva = '" + DateToString.ChangeToDate(entity.getFechaActualIva()) + "'";
		}
		if (entity.getClaveProgramaIva() != null
				&& entity.getClaveProgramaIva().intValue() > 0) {
			sql += " AND ent.claveProgramaIva = "
					+ entity.getClaveProgramaIva();
		}

		if (sql == "") {
			sql = "Select ent From CatIvaFronterizo ent";
		} else {
			sql = "Select ent From CatIvaFronterizo ent Where " + sql;
		}

		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CatIvaFronterizo> findAllCatIvaFronterizo() {
		List<CatIvaFronterizo> entidades = super
				.executeFindQuery("select entidad from CatIvaFronterizo entidad");

		return entidades;
	}

	@SuppressWarnings("unchecked")
	@Override
	public CatIvaFronterizo findByIdCatIvaFronterizo(Integer id) {
		List<CatIvaFronterizo> entidades = super
				.executeFindQuery("select entidad from CatIvaFronterizo entidad WHERE entidad.idIvaFronterizo = "
						+ id);
		CatIvaFronterizo entidad = entidades.get(0);
		return entidad;
	}

	@Override
	public boolean deleteCatIvaFronterizo(CatIvaFronterizo entidad) {
		boolean result = false;
		// Bypasses executeUpdateQuery and binds the id as a parameter on a query from the
		// EntityManager. The row is removed, not flagged, and true means exactly one row was
		// deleted.
		int res = super
				.getEntityManager().createQuery("DELETE FROM CatIvaFronterizo entidad WHERE entidad.idIvaFronterizo = :id")
						.setParameter("id", entidad.getIdIvaFronterizo()).executeUpdate();
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public boolean updateCatIvaFronterizo(Integer idCatTipoIva) {
		boolean result = false;
		// With no WHERE clause, every row gets the new tipo IVA id. Success is any positive count,
		// unlike the deletes, which expect exactly one row.
		int res = super
				.executeUpdateQuery("UPDATE CatIvaFronterizo entidad SET entidad.catTipoIva.idCatTipoIva = "
						+ idCatTipoIva);
		if (res >= 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public String buscarTipoIva(Integer cp) {
		// valor por defecto cuando el código postal no tiene registro
		String res = "N";

		CatIvaFronterizo iva = new CatIvaFronterizo();
		iva.setCodigoPostalIva(cp);

		// A null, zero or negative cp adds no filter, so the search then covers every row.
		List<Object> ivas = findByExample(iva);
		// Each match overwrites res, so when several rows share a postal code the last one
		// returned wins. With no match, "N" is kept.
		for (Object object : ivas) {
			CatIvaFronterizo iv = (CatIvaFronterizo) object;
			res = iv.getCatTipoIva().getTipoIva();

		}

		return res;
	}
}
