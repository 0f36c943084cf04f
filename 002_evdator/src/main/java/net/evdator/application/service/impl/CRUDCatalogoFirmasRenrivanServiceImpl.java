/*
 * Catalog methods forward to the firmas DAO with no checks, and save, update and delete report
 * true once the call returns without throwing. Each lookup method reads all entities from its own
 * DAO and maps them one by one into VOs through positional constructors. No lookup shares state
 * with another. Setters let callers replace three of the lookup DAOs after field injection; the
 * firmas DAO has no setter.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFirmasRenrivanDAO;
import net.evdator.application.integration.dao.ICatalogoFuncionariosDAO;
import net.evdator.application.integration.dao.ICatalogoTipoDocumentoDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.entity.CatFirmaRenrivan;
import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.application.integration.entity.CatTipoDoc;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.service.CRUDCatalogoFirmasRenrivanService;
import net.evdator.application.vo.CatFuncionarioVO;
import net.evdator.application.vo.CatTipoDocVO;
import net.evdator.application.vo.CatUnidadAdminVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Service for CatFirmaRenrivan, plus three lookup lists turned into value objects: funcionarios,
 * document types and administrative units. Four DAOs are injected by qualifier.
 */
public class CRUDCatalogoFirmasRenrivanServiceImpl implements CRUDCatalogoFirmasRenrivanService {

	/**
	 * Injected by bean name. This is the one DAO in the class with no setter, so nothing here
	 * replaces it after wiring.
	 */
	@Autowired
	@Qualifier("crudCatalogoFirmasRenrivanDAO")
	private ICatalogoFirmasRenrivanDAO crudCatalogoFirmasRenrivanDAO;

	@Autowired
	@Qualifier("crudCatalogoFuncionarioDAO")
	private ICatalogoFuncionariosDAO crudCatalogoFuncionarioDAO;

	@Autowired
	@Qualifier("crudCatalogoTipoDocumentoDAO")
	private ICatalogoTipoDocumentoDAO crudCatalogoTipoDocumentoDAO;

	@Autowired
	@Qualifier("crudCatalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO crudCatalogoUnidadAdministrativaDAO;

	public boolean deleteCatFirmaRenrivan(CatFirmaRenrivan catfirmaissste) {
		crudCatalogoFirmasRenrivanDAO.delete(catfirmaissste);
		return true;
	}

	/**
	 * Returns the DAO's findAll result directly, without building a new list.
	 */
	public List<CatFirmaRenrivan> findCatFirmaIssstes() {
		List<CatFirmaRenrivan> catfirmaissstes = crudCatalogoFirmasRenrivanDAO.findAll();
		return catfirmaissstes;
	}

	public boolean saveCatFirmaRenrivan(CatFirmaRenrivan catfirmaissste) {
		crudCatalogoFirmasRenrivanDAO.save(catfirmaissste);
		return true;
	}

	public CatFirmaRenrivan findCatFirmaRenrivanById(Integer id) {
		return crudCatalogoFirmasRenrivanDAO.findById(id);
	}

	public boolean updateCatFirmaRenrivan(CatFirmaRenrivan catfirmaissste) {
		crudCatalogoFirmasRenrivanDAO.update(catfirmaissste);
		return true;
	}

	public List<CatFirmaRenrivan> findCatFirmaRenrivan(CatFirmaRenrivan entity) {
		return crudCatalogoFirmasRenrivanDAO.findByExample(entity);
	}

	/**
	 * Each funcionario VO takes its eliminado flag and id from the entity itself. Name, both
	 * surnames and e-mail come from the related derechohabiente. A funcionario with no
	 * derechohabiente throws NullPointerException at the first getNombre call.
	 */
	public List<CatFuncionarioVO> getAllCatFuncionarioVO() {
		List<CatFuncionarioVO> lista = new ArrayList<CatFuncionarioVO>();
		for (CatFuncionario relEntity : crudCatalogoFuncionarioDAO.findAllCatFuncionario()) {
			lista.add(new CatFuncionarioVO(relEntity.getEliminado(), relEntity.getIdCatFuncionario(),
					relEntity.getDerechohabiente().getNombre(), relEntity.getDerechohabiente().getPrimerApellido(),
					relEntity.getDerechohabiente().getSegundoApellido(),
					relEntity.getDerechohabiente().getCorreoElectronico()));
		}
		return lista;
	}

	/**
	 * Named setCrudCatalogoFuncionario rather than after the field, so bean-property configuration
	 * must use that name. Unlike the other lookup DAOs, it has no matching getter.
	 */
	public void setCrudCatalogoFuncionario(ICatalogoFuncionariosDAO catalogoFuncionario) {
		this.crudCatalogoFuncionarioDAO = catalogoFuncionario;
	}

	/**
	 * The CatTipoDocVO constructor takes the description first and the two ids last, idCatTipoDoc
	 * before idTipoDoc. Keep that order if the constructor changes.
	 */
	public List<CatTipoDocVO> getAllCatTipoDocVO() {
		List<CatTipoDocVO> lista = new ArrayList<CatTipoDocVO>();
		for (CatTipoDoc relEntity : crudCatalogoTipoDocumentoDAO.findAllCatTipoDoc()) {
			lista.add(new CatTipoDocVO(relEntity.getDescripcion(), relEntity.getEliminado(),
					relEntity.getIdCatTipoDoc(), relEntity.getIdTipoDoc()));
		}
		return lista;
	}

	public ICatalogoTipoDocumentoDAO getCatalogoTipoDocumentoDAO() {
		return crudCatalogoTipoDocumentoDAO;
	}

	public void setCrudCatalogoTipoDocumentoDAO(ICatalogoTipoDocumentoDAO CatalogoTipoDocumentoDAO) {
		this.crudCatalogoTipoDocumentoDAO = CatalogoTipoDocumentoDAO;
	}

	/**
	 * Maps each administrative unit to its eliminado flag, its id and its
	 * descripcionUnidadAdministrativa, in that constructor order. An empty DAO list gives an empty
	 * result.
	 */
	public List<CatUnidadAdminVO> getAllCatUnidadAdminVO() {
		List<CatUnidadAdminVO> lista = new ArrayList<CatUnidadAdminVO>();
		for (CatUnidadAdmin relEntity : crudCatalogoUnidadAdministrativaDAO.findAllCatUnidadAdmin()) {
			lista.add(new CatUnidadAdminVO(relEntity.getEliminado(), relEntity.getIdCatUnidadAdmin(),
					relEntity.getDescripcionUnidadAdministrativa()));
		}
		return lista;
	}

	public ICatalogoUnidadAdministrativaDAO getCatalogoUnidadAdministrativaDAO() {
		return crudCatalogoUnidadAdministrativaDAO;
	}

	public void setCrudCatalogoUnidadAdministrativaDAO(ICatalogoUnidadAdministrativaDAO CatalogoUnidadAdministrativaDAO) {
		this.crudCatalogoUnidadAdministrativaDAO = CatalogoUnidadAdministrativaDAO;
	}

}
