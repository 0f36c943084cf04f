/*
 * Runs all data access for one entity class, which is loaded by name at construction, through an
 * entity manager that Spring injects afterwards; every method runs in a transaction from the class
 * annotation. findAll and findByProperty write JPQL on the metamodel's entity name and page it
 * through rows. findByExample turns an example into predicates through addExample and valueOf.
 * save goes to Hibernate's persister before persisting.
 */
package net.evdator.common.gdao;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.Attribute.PersistentAttributeType;
import javax.persistence.metamodel.ManagedType;
import javax.persistence.metamodel.SingularAttribute;

import org.hibernate.engine.jdbc.connections.spi.ConnectionProvider;
import org.hibernate.engine.spi.CascadeStyle;
import org.hibernate.engine.spi.CascadingActions;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.id.Assigned;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.proxy.HibernateProxyHelper;
import org.hibernate.type.Type;
import org.springframework.transaction.annotation.Transactional;

/**
 * JPA base of every DAO. The entity is named by its class name in the constructor; the entity
 * manager of the persistence unit is injected by Spring. Queries that this class builds use the
 * alias "entidad", as the DAOs' own JPQL does.
 */
@Transactional
public class GenericDao<T, ID> implements IGenericDao<T, ID>, IGenericDAOSupport {

	private final Class<T> entityClass;

	private EntityManager entityManager;

	@SuppressWarnings("unchecked")
	public GenericDao(String entityClassName) {
		try {
			// Class.forName loads through GenericDao's class loader, and the cast is unchecked, so
			// the class of a wrong entity passes here and fails only where it is used.
			this.entityClass = (Class<T>) Class.forName(entityClassName);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Entidad desconocida: " + entityClassName, e);
		}
	}

	@PersistenceContext
	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	public T findById(ID id) {
		return entityManager.find(entityClass, id);
	}

	@SuppressWarnings("unchecked")
	public List<T> findAll(int... rowStartIdxAndCount) {
		Query query = entityManager.createQuery("SELECT entidad FROM " + getEntityName() + " entidad");
		return rows(query, rowStartIdxAndCount).getResultList();
	}

	/**
	 * Entities whose persistent properties equal every non-null property of the example
	 * (embedded ids are matched part by part, associations by the associated entity).
	 */
	public List<T> findByExample(T entity) {
		CriteriaBuilder builder = entityManager.getCriteriaBuilder();
		CriteriaQuery<T> query = builder.createQuery(entityClass);
		Root<T> root = query.from(entityClass);
		List<Predicate> predicates = new ArrayList<Predicate>();
		addExample(builder, root, entityManager.getMetamodel().managedType(entityClass), entity, predicates);
		// An example with every value null adds no predicate, and a where with no predicates
		// returns every row.
		query.select(root).where(predicates.toArray(new Predicate[predicates.size()]));
		return entityManager.createQuery(query).getResultList();
	}

	@SuppressWarnings("unchecked")
	public List<T> findByProperty(String propertyName, Object value, int... rowStartIdxAndCount) {
		// propertyName is written into the JPQL text and must be a property path valid after
		// entidad; value is bound as a parameter, and a null value matches no rows.
		Query query = entityManager.createQuery("SELECT entidad FROM " + getEntityName() + " entidad WHERE entidad."
				+ propertyName + " = :value").setParameter("value", value);
		return rows(query, rowStartIdxAndCount).getResultList();
	}

	public void save(T entity) {
		SessionImplementor session = entityManager.unwrap(SessionImplementor.class);
		EntityPersister persister = session.getEntityPersister(null, entity);
		// a generated Integer id of 0 asks for a new row, as an Informix SERIAL does
		if (!(persister.getIdentifierGenerator() instanceof Assigned)
				&& Integer.valueOf(0).equals(persister.getIdentifier(entity, session))
				&& Boolean.FALSE.equals(persister.isTransient(entity, session))) {
			// Reached only when the id is generated, equals Integer 0 and Hibernate judges the
			// object already stored; a null from isTransient keeps the id. With a null id, persist
			// inserts the object instead of rejecting it as detached.
			persister.setIdentifier(entity, null, session);
		}
		// a linked row that an earlier write of this call stored is detached here (each write has
		// its own transaction): persist cascades to the stored row, as when the call shared one context
		Type[] types = persister.getPropertyTypes();
		CascadeStyle[] cascades = persister.getPropertyCascadeStyles();
		// A linked object with no id is new and is left as it is; one whose row find returns is
		// replaced by that managed copy; in any other case the property stays as it was.
		for (int i = 0; i < types.length; i++) {
			Object linked = persister.getPropertyValue(entity, i);
			if (linked != null && types[i].isEntityType() && cascades[i].doCascade(CascadingActions.PERSIST_ON_FLUSH)
					&& !entityManager.contains(linked)) {
				Object id = entityManager.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(linked);
				// The class is read without initializing a lazy proxy, so find asks for the entity
				// class itself.
				Object stored = id == null ? null : entityManager.find(HibernateProxyHelper.getClassWithoutInitializingProxy(linked), id);
				if (stored != null) {
					persister.setPropertyValue(entity, i, stored);
				}
			}
		}
		entityManager.persist(entity);
		// an id 0 that no generator replaces is numbered by the database (the SERIAL stand-in): the
		// row is written and the object let go, so another new row with 0 can follow in this context
		if (Integer.valueOf(0).equals(persister.getIdentifier(entity, session))) {
			entityManager.flush();
			// After this the caller's object is detached: later changes to it are not written, and
			// its id still reads 0, not the number the database gave.
			entityManager.detach(entity);
		}
	}

	public void update(T entity) {
		// merge's managed copy is dropped, so later changes to the passed object are not saved;
		// merge returns that copy.
		entityManager.merge(entity);
	}

	public T merge(T entity) {
		return entityManager.merge(entity);
	}

	public void delete(T entity) {
		entityManager.remove(entityManager.contains(entity) ? entity : entityManager.merge(entity));
	}

	@SuppressWarnings("rawtypes")
	public List executeFindQuery(String query) {
		return entityManager.createQuery(query).getResultList();
	}

	public int executeUpdateQuery(String query) {
		return entityManager.createQuery(query).executeUpdate();
	}

	/**
	 * A new connection from the persistence unit's connection provider; the caller closes it.
	 */
	public Connection getConnection() throws SQLException {
		// The connection comes from the provider's pool, outside the entity manager's transaction,
		// so it does not see that transaction's uncommitted writes.
		return entityManager.getEntityManagerFactory().unwrap(SessionFactoryImplementor.class)
				.getServiceRegistry().getService(ConnectionProvider.class).getConnection();
	}

	/**
	 * One number sets the first row, and two also set the maximum count; further numbers are
	 * ignored and negatives count as 0. Example: findAll(20, 10) returns rows 20 to 29, and
	 * findAll(-5) starts at row 0.
	 */
	private static Query rows(Query query, int... rowStartIdxAndCount) {
		if (rowStartIdxAndCount != null && rowStartIdxAndCount.length > 0) {
			query.setFirstResult(Math.max(0, rowStartIdxAndCount[0]));
			if (rowStartIdxAndCount.length > 1) {
				query.setMaxResults(Math.max(0, rowStartIdxAndCount[1]));
			}
		}
		return query;
	}

	private String getEntityName() {
		return entityManager.getMetamodel().entity(entityClass).getName();
	}

	private void addExample(CriteriaBuilder builder, Path<?> path, ManagedType<?> type, Object example,
			List<Predicate> predicates) {
		// Collections never filter, because only singular attributes are walked. A primitive field
		// is never null, so an int left at 0 still adds the predicate = 0.
		for (SingularAttribute<?, ?> attribute : type.getSingularAttributes()) {
			Object value = valueOf(attribute.getJavaMember(), example);
			if (value == null) {
				continue;
			}
			PersistentAttributeType kind = attribute.getPersistentAttributeType();
			if (kind == PersistentAttributeType.EMBEDDED) {
				addExample(builder, path.get(attribute.getName()),
						entityManager.getMetamodel().embeddable(attribute.getJavaType()), value, predicates);
			} else if (kind == PersistentAttributeType.BASIC || entityManager.getEntityManagerFactory()
					.getPersistenceUnitUtil().getIdentifier(value) != null) {
				// Reached for basic values, and for an associated entity only when it already has
				// an id; an unsaved associated object is skipped.
				predicates.add(builder.equal(path.get(attribute.getName()), value));
			}
		}
	}

	/**
	 * The member is a field or a getter, depending on the entity's access type; any read failure,
	 * including a member of another kind, becomes IllegalStateException.
	 */
	private static Object valueOf(Member member, Object target) {
		try {
			if (member instanceof Field) {
				((Field) member).setAccessible(true);
				return ((Field) member).get(target);
			}
			((Method) member).setAccessible(true);
			return ((Method) member).invoke(target);
		} catch (Exception e) {
			throw new IllegalStateException("No se pudo leer " + member.getName(), e);
		}
	}

}
