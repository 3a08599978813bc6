/*
 * Builds one Room database named "vinconnect_database" and exposes its attachment, message and
 * release-log DAOs as singletons taken from that same instance.
 */
package com.privivel.vinconnect.core

import android.content.Context
import androidx.room.Room
import com.privivel.vinconnect.text.database.AttachmentDao
import com.privivel.vinconnect.text.database.MessageDao
import com.privivel.vinconnect.text.database.ReleaseLogDao
import com.privivel.vinconnect.text.database.VinConnectDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {
	@Singleton
	@Provides
	fun providesVinConnectDatabase(context: Context): VinConnectDatabase {
		return Room.databaseBuilder(
			context,
			VinConnectDatabase::class.java,
			"vinconnect_database"
		)
			.fallbackToDestructiveMigration()
			.build()
	}

	@Singleton
	@Provides
	fun providesAttachmentDao(database: VinConnectDatabase): AttachmentDao {
		return database.attachmentDao()
	}

	@Singleton
	@Provides
	fun providesMessageDao(database: VinConnectDatabase): MessageDao {
		return database.messageDao()
	}

	@Singleton
	@Provides
	fun providesReleaseLogDao(database: VinConnectDatabase): ReleaseLogDao {
		return database.releaseLogDao()
	}
}
